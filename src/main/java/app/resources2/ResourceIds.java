/*
 * Holds a fixed table of integer data and nothing else: over three hundred int fields followed by
 * nearly two hundred int arrays, with no methods, so all use is by reading the fields through the
 * class name. The values are set once, in declaration order, by the static initializer the first
 * time any field is touched, and nothing here changes them afterwards. None of the fields is
 * final, so code elsewhere can reassign a scalar, swap an array for another or overwrite its
 * elements. Every reader then sees that change, since each field is one shared slot.
 */
package app.resources2;

// Attribute indices and attribute sets for styled resources.
public abstract class ResourceIds {

    /**
     * Being non-final, these int fields are not compile-time constants. Each read fetches the
     * current value at run time instead of having it copied into the reading class, and none of
     * them can be used as a case label in a switch. All values here are non-negative and small,
     * from 0 up to 48.
     */
    public static int attrIndex1 = 5;
    public static int attrIndex2 = 1;
    /**
     * Read as a position, 12 selects the thirteenth element of an array. In attrs1, counting
     * 2130968648 as position 0, that element is 2130968958. The same number sits at position 1 of
     * attrs61 and position 0 of attrs56, so a position has meaning only together with the array it
     * is applied to.
     */
    public static int attrIndex3 = 12;
    public static int attrIndex4 = 4;
    public static int attrIndex5 = 5;
    public static int attrIndex6 = 1;
    /**
     * With no initializer, this field is set to Java's default of 0 during class initialization;
     * the same holds for each other field below declared without a value, such as attrIndex14 and
     * attrIndex24. As a position, 0 names the first element and works on any non-empty array.
     */
    public static int attrIndex7;
    public static int attrIndex8 = 6;
    /**
     * As a position, 13 needs an array of at least 14 elements: attrs1, with 29, has one there,
     * while indexing attrs5, which holds 6, with it would throw ArrayIndexOutOfBoundsException.
     */
    public static int attrIndex9 = 13;
    public static int attrIndex10 = 5;
    public static int attrIndex11 = 2;
    public static int attrIndex12 = 1;
    public static int attrIndex13 = 7;
    public static int attrIndex14;
    public static int attrIndex15 = 14;
    public static int attrIndex16 = 6;
    public static int attrIndex17 = 3;
    public static int attrIndex18 = 2;
    public static int attrIndex19 = 8;
    public static int attrIndex20 = 1;
    public static int attrIndex21 = 15;
    public static int attrIndex22 = 7;
    public static int attrIndex23 = 4;
    public static int attrIndex24;
    public static int attrIndex25 = 3;
    public static int attrIndex26 = 9;
    public static int attrIndex27 = 2;
    public static int attrIndex28 = 16;
    public static int attrIndex29 = 8;
    public static int attrIndex30 = 1;
    public static int attrIndex31 = 10;
    public static int attrIndex32 = 3;
    public static int attrIndex33 = 17;
    public static int attrIndex34 = 9;
    public static int attrIndex35;
    public static int attrIndex36 = 2;
    public static int attrIndex37;
    public static int attrIndex38 = 11;
    public static int attrIndex39 = 18;
    public static int attrIndex40 = 10;
    public static int attrIndex41 = 1;
    public static int attrIndex42 = 3;
    public static int attrIndex43 = 1;
    public static int attrIndex44 = 12;
    public static int attrIndex45;
    public static int attrIndex46 = 19;
    public static int attrIndex47 = 11;
    public static int attrIndex48 = 2;
    public static int attrIndex49 = 4;
    public static int attrIndex50 = 2;
    public static int attrIndex51 = 1;
    public static int attrIndex52 = 20;
    public static int attrIndex53 = 12;
    public static int attrIndex54 = 3;
    public static int attrIndex55 = 5;
    public static int attrIndex56 = 3;
    public static int attrIndex57;
    public static int attrIndex58 = 2;
    public static int attrIndex59 = 21;
    public static int attrIndex60 = 4;
    public static int attrIndex61 = 6;
    public static int attrIndex62 = 4;
    public static int attrIndex63 = 1;
    public static int attrIndex64 = 3;
    public static int attrIndex65 = 22;
    public static int attrIndex66;
    public static int attrIndex67 = 5;
    public static int attrIndex68 = 5;
    public static int attrIndex69 = 2;
    public static int attrIndex70 = 4;
    public static int attrIndex71 = 23;
    public static int attrIndex72 = 1;
    public static int attrIndex73 = 6;
    public static int attrIndex74;
    public static int attrIndex75 = 6;
    public static int attrIndex76 = 3;
    public static int attrIndex77 = 24;
    public static int attrIndex78 = 2;
    public static int attrIndex79 = 1;
    public static int attrIndex80 = 7;
    public static int attrIndex81 = 4;
    public static int attrIndex82;
    public static int attrIndex83 = 25;
    public static int attrIndex84 = 3;
    public static int attrIndex85 = 2;
    public static int attrIndex86 = 8;
    public static int attrIndex87 = 5;
    public static int attrIndex88 = 1;
    public static int attrIndex89 = 4;
    public static int attrIndex90 = 3;
    public static int attrIndex91 = 9;
    public static int attrIndex92 = 6;
    public static int attrIndex93 = 2;
    public static int attrIndex94 = 5;
    public static int attrIndex95 = 4;
    public static int attrIndex96 = 10;
    public static int attrIndex97;
    public static int attrIndex98 = 7;
    public static int attrIndex99 = 3;
    public static int attrIndex100 = 6;
    public static int attrIndex101 = 5;
    public static int attrIndex102 = 11;
    public static int attrIndex103 = 1;
    public static int attrIndex104 = 4;
    public static int attrIndex105 = 7;
    public static int attrIndex106 = 6;
    public static int attrIndex107 = 12;
    public static int attrIndex108 = 2;
    public static int attrIndex109;
    public static int attrIndex110 = 5;
    public static int attrIndex111 = 8;
    public static int attrIndex112 = 7;
    public static int attrIndex113 = 13;
    public static int attrIndex114 = 3;
    public static int attrIndex115 = 2;
    public static int attrIndex116 = 6;
    public static int attrIndex117;
    public static int attrIndex118 = 9;
    public static int attrIndex119;
    public static int attrIndex120 = 8;
    public static int attrIndex121 = 14;
    public static int attrIndex122 = 4;
    public static int attrIndex123;
    public static int attrIndex124 = 3;
    public static int attrIndex125 = 7;
    public static int attrIndex126 = 1;
    public static int attrIndex127 = 10;
    public static int attrIndex128 = 1;
    public static int attrIndex129 = 9;
    public static int attrIndex130 = 15;
    public static int attrIndex131 = 5;
    public static int attrIndex132 = 1;
    public static int attrIndex133 = 4;
    public static int attrIndex134 = 8;
    public static int attrIndex135 = 2;
    public static int attrIndex136 = 11;
    public static int attrIndex137 = 2;
    public static int attrIndex138 = 10;
    public static int attrIndex139 = 16;
    public static int attrIndex140 = 7;
    public static int attrIndex141 = 2;
    public static int attrIndex142 = 5;
    public static int attrIndex143 = 23;
    public static int attrIndex144 = 3;
    public static int attrIndex145 = 12;
    public static int attrIndex146 = 3;
    public static int attrIndex147 = 17;
    public static int attrIndex148 = 8;
    public static int attrIndex149 = 3;
    public static int attrIndex150 = 6;
    public static int attrIndex151 = 24;
    public static int attrIndex152 = 4;
    public static int attrIndex153 = 4;
    public static int attrIndex154;
    public static int attrIndex155 = 18;
    public static int attrIndex156 = 9;
    public static int attrIndex157 = 4;
    public static int attrIndex158 = 16;
    public static int attrIndex159 = 25;
    public static int attrIndex160 = 5;
    public static int attrIndex161 = 5;
    public static int attrIndex162 = 1;
    public static int attrIndex163 = 19;
    public static int attrIndex164 = 10;
    public static int attrIndex165 = 5;
    public static int attrIndex166 = 17;
    public static int attrIndex167 = 6;
    public static int attrIndex168 = 6;
    public static int attrIndex169 = 2;
    public static int attrIndex170 = 20;
    public static int attrIndex171 = 11;
    public static int attrIndex172 = 6;
    public static int attrIndex173 = 18;
    public static int attrIndex174;
    public static int attrIndex175 = 7;
    public static int attrIndex176 = 7;
    public static int attrIndex177 = 3;
    public static int attrIndex178 = 21;
    public static int attrIndex179 = 12;
    public static int attrIndex180 = 7;
    public static int attrIndex181 = 19;
    public static int attrIndex182 = 1;
    public static int attrIndex183 = 8;
    public static int attrIndex184 = 8;
    public static int attrIndex185 = 4;
    public static int attrIndex186 = 13;
    public static int attrIndex187 = 8;
    public static int attrIndex188 = 20;
    public static int attrIndex189 = 2;
    public static int attrIndex190;
    public static int attrIndex191 = 9;
    public static int attrIndex192 = 9;
    public static int attrIndex193 = 5;
    public static int attrIndex194 = 14;
    public static int attrIndex195 = 9;
    public static int attrIndex196 = 21;
    public static int attrIndex197 = 3;
    public static int attrIndex198 = 1;
    public static int attrIndex199 = 10;
    public static int attrIndex200 = 10;
    public static int attrIndex201 = 6;
    public static int attrIndex202 = 15;
    public static int attrIndex203 = 10;
    public static int attrIndex204 = 22;
    public static int attrIndex205 = 4;
    public static int attrIndex206 = 2;
    public static int attrIndex207 = 11;
    public static int attrIndex208 = 11;
    public static int attrIndex209 = 7;
    public static int attrIndex210;
    public static int attrIndex211 = 11;
    /**
     * Here the values first reach 30. Applying 30 as a position needs at least 31 elements, which
     * arrays such as attrs19, attrs45 and attrs172 have but attrs1, with 29, does not.
     */
    public static int attrIndex212 = 30;
    public static int attrIndex213 = 5;
    public static int attrIndex214 = 3;
    public static int attrIndex215 = 12;
    public static int attrIndex216 = 12;
    public static int attrIndex217 = 8;
    public static int attrIndex218 = 1;
    public static int attrIndex219 = 12;
    public static int attrIndex220 = 31;
    public static int attrIndex221 = 6;
    public static int attrIndex222 = 4;
    public static int attrIndex223 = 13;
    public static int attrIndex224 = 13;
    public static int attrIndex225 = 2;
    public static int attrIndex226 = 13;
    public static int attrIndex227 = 32;
    public static int attrIndex228 = 7;
    public static int attrIndex229 = 5;
    public static int attrIndex230 = 14;
    public static int attrIndex231 = 14;
    public static int attrIndex232;
    public static int attrIndex233 = 3;
    public static int attrIndex234 = 14;
    public static int attrIndex235 = 33;
    public static int attrIndex236 = 8;
    public static int attrIndex237;
    public static int attrIndex238 = 15;
    public static int attrIndex239 = 1;
    public static int attrIndex240 = 4;
    public static int attrIndex241 = 15;
    public static int attrIndex242 = 34;
    public static int attrIndex243 = 9;
    public static int attrIndex244 = 1;
    public static int attrIndex245 = 16;
    public static int attrIndex246 = 2;
    public static int attrIndex247 = 16;
    public static int attrIndex248 = 35;
    public static int attrIndex249;
    public static int attrIndex250 = 2;
    public static int attrIndex251 = 17;
    public static int attrIndex252;
    public static int attrIndex253 = 17;
    public static int attrIndex254 = 36;
    public static int attrIndex255;
    public static int attrIndex256;
    public static int attrIndex257 = 1;
    public static int attrIndex258 = 3;
    public static int attrIndex259 = 18;
    public static int attrIndex260 = 1;
    public static int attrIndex261 = 18;
    public static int attrIndex262 = 37;
    public static int attrIndex263 = 1;
    public static int attrIndex264 = 1;
    public static int attrIndex265 = 2;
    public static int attrIndex266 = 4;
    public static int attrIndex267 = 19;
    public static int attrIndex268 = 2;
    public static int attrIndex269 = 19;
    public static int attrIndex270 = 38;
    public static int attrIndex271 = 2;
    public static int attrIndex272 = 3;
    public static int attrIndex273 = 20;
    public static int attrIndex274 = 3;
    public static int attrIndex275 = 20;
    public static int attrIndex276 = 39;
    public static int attrIndex277;
    public static int attrIndex278 = 3;
    public static int attrIndex279 = 4;
    public static int attrIndex280;
    public static int attrIndex281 = 21;
    public static int attrIndex282 = 4;
    public static int attrIndex283 = 21;
    public static int attrIndex284 = 40;
    public static int attrIndex285 = 1;
    public static int attrIndex286 = 4;
    public static int attrIndex287 = 2;
    public static int attrIndex288 = 22;
    public static int attrIndex289 = 5;
    public static int attrIndex290 = 22;
    public static int attrIndex291 = 41;
    public static int attrIndex292 = 2;
    public static int attrIndex293 = 5;
    public static int attrIndex294;
    public static int attrIndex295 = 3;
    public static int attrIndex296 = 23;
    public static int attrIndex297 = 23;
    public static int attrIndex298 = 42;
    public static int attrIndex299 = 3;
    public static int attrIndex300 = 6;
    public static int attrIndex301 = 1;
    public static int attrIndex302 = 24;
    public static int attrIndex303;
    public static int attrIndex304 = 24;
    public static int attrIndex305 = 43;
    public static int attrIndex306 = 4;
    public static int attrIndex307 = 7;
    public static int attrIndex308;
    public static int attrIndex309 = 25;
    public static int attrIndex310 = 1;
    public static int attrIndex311 = 25;
    public static int attrIndex312 = 44;
    public static int attrIndex313 = 5;
    public static int attrIndex314 = 8;
    public static int attrIndex315 = 1;
    public static int attrIndex316 = 26;
    public static int attrIndex317 = 2;
    public static int attrIndex318;
    public static int attrIndex319 = 45;
    public static int attrIndex320 = 6;
    public static int attrIndex321 = 9;
    public static int attrIndex322 = 27;
    public static int attrIndex323 = 1;
    public static int attrIndex324;
    public static int attrIndex325 = 46;
    public static int attrIndex326 = 7;
    public static int attrIndex327;
    public static int attrIndex328 = 28;
    public static int attrIndex329;
    public static int attrIndex330 = 2;
    public static int attrIndex331 = 1;
    public static int attrIndex332 = 47;
    public static int attrIndex333 = 8;
    public static int attrIndex334;
    public static int attrIndex335 = 1;
    public static int attrIndex336 = 1;
    public static int attrIndex337 = 3;
    public static int attrIndex338 = 2;
    /**
     * 48 is the highest value among these int fields. As a position it needs an array of 49 or
     * more elements; attrs19, attrs45 and attrs172 are long enough, attrs1 is not.
     */
    public static int attrIndex339 = 48;
    public static int attrIndex340 = 9;
    public static int attrIndex341 = 1;
    public static int attrIndex342 = 2;
    public static int attrIndex343 = 4;
    public static int attrIndex344 = 3;
    public static int attrIndex345 = 10;
    public static int attrIndex346 = 2;
    public static int attrIndex347 = 3;
    public static int attrIndex348 = 4;
    public static int attrIndex349;
    public static int attrIndex350 = 11;
    public static int attrIndex351 = 3;
    public static int attrIndex352 = 4;
    /**
     * Unassigned, so it reads as 0. On an empty array such as attrs4 even position 0 is out of
     * range, so indexing there throws just as any other value would.
     */
    public static int attrIndex353;
    /**
     * Each array below is created once by the static initializer, and the field then refers to
     * that one object for as long as nothing reassigns it; a write such as attrs1[0] = x from any
     * class is seen by every other reader. These 29 values ascend, so Arrays.binarySearch(attrs1,
     * 2130968958) returns 12, while searching for a value not present returns a negative number
     * that encodes the insertion point.
     */
    public static int[] attrs1 = {2130968648, 2130968656, 2130968657, 2130968859, 2130968860, 2130968861, 2130968862,
            2130968863, 2130968864, 2130968904, 2130968926, 2130968927, 2130968958, 2130969067, 2130969075, 2130969084,
            2130969085, 2130969090, 2130969112, 2130969138, 2130969263, 2130969382, 2130969439, 2130969447, 2130969448,
            2130969976, 2130969980, 2130970112, 2130970125};
    /**
     * Its only value, 16842931, also opens attrs52, attrs87 and attrs133. Sharing a value does not
     * tie the arrays together, since each initializer builds its own object.
     */
    public static int[] attrs2 = {16842931};
    /**
     * 16843071 appears again at position 0 of attrs28 and at position 11 of attrs45, another case
     * of one value sitting at different positions in different arrays.
     */
    public static int[] attrs3 = {16843071};
    /**
     * Empty but not null: attrs4.length is 0, a loop over it runs zero times and attrs4[0] throws.
     * attrs14, attrs79, attrs80 and attrs81 are built the same way. Each new int[0] is a distinct
     * object, so attrs4 == attrs14 is false while Arrays.equals(attrs4, attrs14) is true.
     */
    public static int[] attrs4 = new int[0];
    /**
     * Five of its six values also occur in attrs1: 2130968648 and 2130968656 at positions 0 and 1
     * in both, then 2130969067, 2130969980 and 2130970125 at later positions there. Only
     * 2130968795 is absent from attrs1.
     */
    public static int[] attrs5 = {2130968648, 2130968656, 2130968795, 2130969067, 2130969980, 2130970125};
    public static int[] attrs6 = {2130968982, 2130969119};
    public static int[] attrs7 = {16842994, 2130968714, 2130968715, 2130969252, 2130969253, 2130969377, 2130969916,
            2130969928};
    /**
     * Holds the same six values in the same order as attrs160, yet the two are separate objects:
     * == between them is false, and changing an element of attrs8 leaves attrs160 untouched.
     */
    public static int[] attrs8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here and at position 0 in attrs10, and it is the only value of
     * attrs161.
     */
    public static int[] attrs9 = {16842960, 16843161};
    public static int[] attrs10 = {16843161, 16843849, 16843850, 16843851};
    public static int[] attrs11 = {16842964, 16843919, 16844096, 2130968958, 2130968983, 2130969242, 2130969243, 2130969966};
    /**
     * Skips 2130969961 between 2130969960 and 2130969962, so position 2 holds 2130969962 rather
     * than the next consecutive number; 2130969961 occurs in attrs98 instead.
     */
    public static int[] attrs12 = {2130969959, 2130969960, 2130969962, 2130969963};
    public static int[] attrs13 = {2130969238, 2130969239, 2130969240};
    public static int[] attrs14 = new int[0];
    public static int[] attrs15 = {16843033, 2130969947, 2130970110, 2130970111};
    /**
     * The three consecutive values 2130970105 to 2130970107 fall in a gap of attrs155, which holds
     * 2130970102 to 2130970104 and then jumps to 2130970108.
     */
    public static int[] attrs16 = {16843074, 2130970105, 2130970106, 2130970107};
    public static int[] attrs17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Like attrs17, attrs104, attrs173 and attrs178, it begins with 16842804 and only then reaches
     * values above two billion. Its 22 values ascend throughout, which puts that one small value
     * at position 0.
     */
    public static int[] attrs18 = {16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968939,
            2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968962, 2130969012,
            2130969043, 2130969053, 2130969166, 2130969245, 2130970025, 2130970080};
    /**
     * Holds well over a hundred ascending values. After the first two it is largely made of
     * consecutive runs, for example 2130968579 to 2130968591 and then 2130968593 onward.
     * 2130968592 is left out here and appears in attrs108.
     */
    public static int[] attrs19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615,
            2130968618, 2130968619, 2130968620, 2130968621, 2130968640, 2130968687, 2130968707, 2130968708, 2130968709,
            2130968710, 2130968711, 2130968717, 2130968718, 2130968744, 2130968753, 2130968808, 2130968809, 2130968810,
            2130968812, 2130968813, 2130968814, 2130968815, 2130968832, 2130968834, 2130968845, 2130968874, 2130968923,
            2130968924, 2130968925, 2130968929, 2130968934, 2130968951, 2130968952, 2130968955, 2130968956, 2130968957,
            2130969084, 2130969105, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969408, 2130969409, 2130969410,
            2130969438, 2130969440, 2130969455, 2130969457, 2130969458, 2130969459, 2130969896, 2130969897, 2130969898,
            2130969899, 2130969939, 2130969940, 2130969989, 2130970048, 2130970050, 2130970051, 2130970052, 2130970054,
            2130970055, 2130970056, 2130970057, 2130970068, 2130970069, 2130970132, 2130970133, 2130970135, 2130970136,
            2130970176, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197,
            2130970198, 2130970199};
    public static int[] attrs20 = {2130969498, 2130969499, 2130969500};
    public static int[] attrs21 = {2130968649, 2130968660, 2130968661, 2130968663, 2130968664, 2130968665, 2130969086,
            2130969087, 2130969324, 2130969389, 2130970173, 2130970174};
    public static int[] attrs22 = {16843065, 2130969073, 2130969114, 2130969338, 2130969909, 2130969911, 2130970146,
            2130970149, 2130970151};
    public static int[] attrs23 = {2130968658, 2130968958, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969076, 2130969381, 2130969401, 2130969403, 2130969404};
    public static int[] attrs24 = {16843072, 2130969132};
    public static int[] attrs25 = {16843039, 16843040, 16843840, 2130968658, 2130968674, 2130968675, 2130968676, 2130968677,
            2130968678, 2130968680, 2130968681, 2130968682, 2130969059, 2130969401, 2130969403, 2130969404, 2130969407,
            2130969903, 2130969906};
    public static int[] attrs26 = {2130968622};
    public static int[] attrs27 = {2130969454, 2130969908};
    /**
     * Between 2130968865 and 2130968871 it holds only 865, 866, 868, 869 and 871 of that range,
     * skipping 867 and 870, whereas attrs153 holds all seven. So 2130968868 is at position 10 here
     * but at position 3 in attrs153.
     */
    public static int[] attrs28 = {16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728,
            2130968865, 2130968866, 2130968868, 2130968869, 2130968871};
    /**
     * Ten consecutive values, so position i holds 2130968730 + i for i from 0 to 9; for example
     * position 4 is 2130968734.
     */
    public static int[] attrs29 = {2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736,
            2130968737, 2130968738, 2130968739};
    /**
     * This array and attrs31 together cover 2130969504 to 2130969521 without a gap: this one ends
     * at 2130969510 and attrs31 starts at 2130969511. Position i here is 2130969504 + i for i up
     * to 6.
     */
    public static int[] attrs30 = {2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510};
    public static int[] attrs31 = {2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969518, 2130969519, 2130969520, 2130969521};
    /**
     * Runs from 2130969522 to 2130969528, then jumps to 2130969532 and 2130969533; the three
     * values passed over, 2130969529 to 2130969531, form attrs33. So 2130969522 + i gives position
     * i only up to i = 6, and position 7 holds 2130969532.
     */
    public static int[] attrs32 = {2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528,
            2130969532, 2130969533};
    public static int[] attrs33 = {2130969529, 2130969530, 2130969531};
    public static int[] attrs34 = {16843016, 2130968741, 2130968742, 2130968743};
    public static int[] attrs35 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747,
            2130968748, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760,
            2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773, 2130968788,
            2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968972, 2130969074, 2130969091,
            2130969095, 2130969474, 2130969903, 2130969906, 2130969913, 2130970070, 2130970085};
    public static int[] attrs36 = {2130968746, 2130968765, 2130968766, 2130968767, 2130969900, 2130969929, 2130969930};
    public static int[] attrs37 = {2130969115, 2130969117, 2130969118};
    public static int[] attrs38 = {2130968784, 2130968787};
    public static int[] attrs39 = {2130968785, 2130969312, 2130969901};
    public static int[] attrs40 = {2130968799, 2130968800, 2130968801, 2130968872, 2130968985, 2130968986, 2130968987,
            2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968999, 2130969055, 2130969327, 2130969886,
            2130969888, 2130969967, 2130970112, 2130970114, 2130970115, 2130970122, 2130970131};
    public static int[] attrs41 = {2130969175, 2130969176};
    public static int[] attrs42 = {16843173, 16843551, 16844359, 2130968623, 2130969162};
    /**
     * Fifteen consecutive values, 2130969538 to 2130969552, so position i holds 2130969538 + i.
     * The four numbers just below, 2130969534 to 2130969537, make up attrs115, and the next number
     * above, 2130969553, is where attrs54 begins.
     */
    public static int[] attrs43 = {2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
            2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552};
    public static int[] attrs44 = {16843015, 2130968712, 2130968719, 2130968720};
    /**
     * A long ascending list whose first 27 values lie between 16842948 and 16843840, followed by
     * large values from 2130968626 on. It overlaps heavily with attrs46, attrs49 and attrs50
     * without matching any of them. For example, attrs45 holds 2130968855 where attrs49 goes
     * straight from 2130968854 to 2130968938, and attrs49 holds 2130969373, which attrs45 lacks.
     */
    public static int[] attrs45 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627,
            2130968669, 2130968670, 2130968671, 2130968740, 2130968854, 2130968855, 2130968938, 2130969023, 2130969024,
            2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969062, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
            2130969236, 2130969241, 2130969371, 2130969372, 2130969416, 2130969423, 2130969431, 2130969449, 2130969450,
            2130969451, 2130970154, 2130970156, 2130970158, 2130970181};
    /**
     * Shares much of attrs45's run from 2130969177 upward, but it also holds 16842965 through
     * 16842969, which attrs45 does not. It also holds 2130969237, which attrs45 skips between
     * 2130969236 and 2130969241.
     */
    public static int[] attrs46 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968669, 2130968670, 2130968671, 2130968740,
            2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968851, 2130968854, 2130968855, 2130969023,
            2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032,
            2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969062,
            2130969169, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969236, 2130969237, 2130969241};
    public static int[] attrs47 = {2130969461, 2130969462, 2130969463, 2130969464};
    public static int[] attrs48 = {2130968857, 2130969427};
    /**
     * Within 2130969177 to 2130969222 it leaves out several numbers that attrs45 has, such as
     * 2130969180 to 2130969182 and 2130969184 to 2130969186. Values that follow those gaps
     * therefore sit at lower positions here than in attrs45.
     */
    public static int[] attrs49 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627,
            2130968669, 2130968670, 2130968671, 2130968740, 2130968854, 2130968938, 2130969023, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
            2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969062, 2130969177, 2130969178,
            2130969179, 2130969183, 2130969187, 2130969188, 2130969189, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969206,
            2130969211, 2130969212, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969236, 2130969241, 2130969371, 2130969372, 2130969373, 2130969416, 2130969423, 2130969431,
            2130969449, 2130969450, 2130969451, 2130970154, 2130970156, 2130970158, 2130970181};
    /**
     * Compared with attrs45, it adds 16843189 and 16843190 among the small values. It also drops
     * 2130969195 (going from 2130969194 to 2130969196) and 2130969218 (going from 2130969217 to
     * 2130969219).
     */
    public static int[] attrs50 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968626, 2130968627, 2130968669, 2130968670, 2130968671, 2130968740, 2130968850, 2130968854, 2130968855,
            2130968921, 2130968938, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039,
            2130969040, 2130969041, 2130969062, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969236, 2130969241, 2130969371, 2130969372, 2130969416, 2130969423, 2130969431,
            2130969451, 2130970156, 2130970158};
    public static int[] attrs51 = {2130969161, 2130969965};
    public static int[] attrs52 = {16842931, 2130969172, 2130969173, 2130969174, 2130969224, 2130969234, 2130969235};
    /**
     * Within 2130968898 to 2130968907 it omits only 2130968904, a value found in attrs1. The
     * values after the gap are shifted down by one, so 2130968905 is at position 7 instead of 8.
     */
    public static int[] attrs53 = {2130968638, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
            2130968905, 2130968906, 2130968907, 2130969335};
    /**
     * Twenty-two consecutive values, 2130969553 to 2130969574, so position i holds 2130969553 + i.
     * The last, at position 21, is 2130969574, and the next number, 2130969575, opens attrs57.
     */
    public static int[] attrs54 = {2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559,
            2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568,
            2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574};
    public static int[] attrs55 = {2130968634, 2130968635, 2130968666, 2130968807, 2130968943, 2130969058, 2130969938,
            2130970093};
    public static int[] attrs56 = {2130968958};
    public static int[] attrs57 = {2130969575, 2130969576, 2130969577, 2130969578, 2130969579};
    /**
     * attrs57, attrs58 and attrs59 all hold 2130969576 and 2130969577. In attrs57 they are at
     * positions 1 and 2, but here and in attrs59 they are at positions 0 and 1.
     */
    public static int[] attrs58 = {2130969576, 2130969577, 2130969580, 2130969584, 2130969585, 2130969586};
    public static int[] attrs59 = {2130969576, 2130969577, 2130969583};
    public static int[] attrs60 = {2130969581, 2130969582};
    public static int[] attrs61 = {2130968798, 2130968958, 2130968993, 2130969074, 2130969913, 2130969926};
    public static int[] attrs62 = {2130968672, 2130968673};
    public static int[] attrs63 = {2130969592, 2130969593, 2130969594, 2130969595};
    public static int[] attrs64 = {16842766, 2130968658, 2130968659, 2130968686, 2130968958, 2130968972, 2130969005,
            2130969006, 2130969074, 2130969089, 2130969326, 2130969445, 2130969474, 2130969903, 2130969906, 2130969913,
            2130970168};
    /**
     * Its single value equals position 0 of attrs62; the two arrays are still distinct objects.
     */
    public static int[] attrs65 = {2130968672};
    public static int[] attrs66 = {2130969149, 2130969246};
    /**
     * Eight consecutive values, 2130969044 to 2130969051. attrs68 holds the neighbours 2130969042
     * and 2130969052 to 2130969054 but none of these eight.
     */
    public static int[] attrs67 = {2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
            2130969051};
    public static int[] attrs68 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969042, 2130969052, 2130969053,
            2130969054, 2130970163};
    public static int[] attrs69 = {16843017, 16843264, 2130969056};
    public static int[] attrs70 = {16842755, 16842960, 16842961};
    /**
     * The same as attrs70 without its middle value 16842960, so 16842961 sits at position 1 here
     * but at position 2 there.
     */
    public static int[] attrs71 = {16842755, 16842961};
    public static int[] attrs72 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] attrs73 = {16843173, 16844052};
    /**
     * Sixteen consecutive values, 2130969482 to 2130969497. The two numbers just before,
     * 2130969480 and 2130969481, form attrs114, and the three just after, 2130969498 to
     * 2130969500, form attrs20.
     */
    public static int[] attrs74 = {2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488,
            2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497};
    public static int[] attrs75 = {2130968625, 2130968683, 2130968705, 2130968873, 2130968895, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969399, 2130969476, 2130969477, 2130969479, 2130970183};
    /**
     * All four values also occur in attrs25, while attrs23 holds only the first three and lacks
     * 2130969407.
     */
    public static int[] attrs76 = {2130969401, 2130969403, 2130969404, 2130969407};
    public static int[] attrs77 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968897, 2130969057, 2130969371, 2130969373, 2130970154, 2130970156,
            2130970158};
    public static int[] attrs78 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968897, 2130969057, 2130969371, 2130969373, 2130970156, 2130970158, 2130970185, 2130970186,
            2130970187, 2130970188, 2130970189};
    /**
     * Like attrs4, this array and the next two are non-null and empty: a null check passes but the
     * length is 0. Each is a separate object.
     */
    public static int[] attrs79 = new int[0];
    public static int[] attrs80 = new int[0];
    public static int[] attrs81 = new int[0];
    public static int[] attrs82 = {2130968897, 2130968938, 2130969057, 2130969159, 2130969373, 2130969416, 2130969418,
            2130969419, 2130969420, 2130969421, 2130969931, 2130970156};
    /**
     * Shares its first 16 values with attrs78 and has the same length, 21, but its tail runs
     * 2130970184 to 2130970188 where attrs78 runs 2130970185 to 2130970189. So position 16 holds
     * 2130970184 here and 2130970185 there.
     */
    public static int[] attrs83 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968897, 2130969057, 2130969371, 2130969373, 2130970156, 2130970158, 2130970184, 2130970185,
            2130970186, 2130970187, 2130970188};
    public static int[] attrs84 = {2130969057, 2130969373, 2130969374, 2130969375, 2130969391, 2130969393, 2130969394,
            2130970160, 2130970161, 2130970162, 2130970178, 2130970179, 2130970180};
    public static int[] attrs85 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968669, 2130968670, 2130968671, 2130968740, 2130968854, 2130968855, 2130969062, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969236, 2130969241,
            2130969325, 2130969330, 2130969337, 2130969341};
    public static int[] attrs86 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968927, 2130968932, 2130969331,
            2130969912};
    public static int[] attrs87 = {16842931, 16842996, 16842997, 16843137};
    public static int[] attrs88 = {2130969111, 2130969116};
    public static int[] attrs89 = {2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764};
    public static int[] attrs90 = {16843436, 16843437};
    public static int[] attrs91 = {2130968651, 2130968652, 2130968653, 2130968654};
    public static int[] attrs92 = {2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289};
    public static int[] attrs93 = {16843296};
    public static int[] attrs94 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659,
            2130968882, 2130968958, 2130969090, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097, 2130969474,
            2130969903, 2130969906, 2130969968, 2130969969};
    public static int[] attrs95 = {2130968745, 2130969900, 2130969930};
    /**
     * Its last value, 2130970202, is 16,513,445 below Integer.MAX_VALUE, 2,147,483,647. Int
     * arithmetic that adds more than that to it overflows and wraps to a negative number, which
     * long arithmetic avoids.
     */
    public static int[] attrs96 = {16843277, 2130968911, 2130968912, 2130968913, 2130968914, 2130969387, 2130969456,
            2130970200, 2130970201, 2130970202};
    public static int[] attrs97 = {16843191, 16843192, 16843193, 16843194, 2130969130, 2130969142, 2130969143, 2130969150,
            2130969151, 2130969155};
    public static int[] attrs98 = {16843237, 2130968725, 2130968747, 2130968749, 2130968750, 2130968751, 2130969474,
            2130969903, 2130969906, 2130969961, 2130969968, 2130969969};
    public static int[] attrs99 = {2130968719, 2130970169};
    public static int[] attrs100 = {2130968928, 2130968930, 2130968931, 2130968933};
    /**
     * Identical to attrs99 in content and order: Arrays.equals(attrs99, attrs101) is true, but
     * attrs99 == attrs101 is false. attrs166 holds just the second of these two values.
     */
    public static int[] attrs101 = {2130968719, 2130970169};
    /**
     * Both values also appear in attrs25, attrs35, attrs64, attrs94, attrs98, attrs133, attrs153
     * and attrs172, at different positions in each. For example, they sit at positions 7 and 8 in
     * attrs153 but at 0 and 1 here.
     */
    public static int[] attrs102 = {2130969903, 2130969906};
    public static int[] attrs103 = {16843958, 16844159, 2130969245};
    /**
     * Differs from attrs103 only at position 0, which holds 16842804 here and 16843958 there;
     * positions 1 and 2 match.
     */
    public static int[] attrs104 = {16842804, 16844159, 2130969245};
    public static int[] attrs105 = {2130968786, 2130969160};
    public static int[] attrs106 = {2130969381, 2130969977, 2130970113};
    public static int[] attrs107 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] attrs108 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968858,
            2130969096, 2130969097, 2130969390, 2130969910, 2130970138};
    public static int[] attrs109 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969444,
            2130969970};
    /**
     * Twenty-six consecutive values, so position i holds 2130969611 + i, with the last index, 25,
     * giving 2130969636.
     */
    public static int[] attrs110 = {2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617,
            2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626,
            2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635,
            2130969636};
    /**
     * Runs from 2130969671 to 2130969680, then ends with three outliers: 2130969686, 2130969760
     * and 2130969761. The last two also appear in attrs89.
     */
    public static int[] attrs111 = {2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677,
            2130969678, 2130969679, 2130969680, 2130969686, 2130969760, 2130969761};
    /**
     * Eight consecutive values, 2130969663 to 2130969670, ending one below the first value of
     * attrs111.
     */
    public static int[] attrs112 = {2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669,
            2130969670};
    /**
     * Starts with 2130969607 to 2130969610 and then jumps to 2130969637. The 26 numbers in between
     * are exactly the contents of attrs110, so position 4 here holds 2130969637, not 2130969611.
     */
    public static int[] attrs113 = {2130969607, 2130969608, 2130969609, 2130969610, 2130969637, 2130969638, 2130969639,
            2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648,
            2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657,
            2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969681, 2130969682, 2130969683, 2130969684,
            2130969685, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
            2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758};
    public static int[] attrs114 = {2130969480, 2130969481};
    public static int[] attrs115 = {2130969534, 2130969535, 2130969536, 2130969537};
    public static int[] attrs116 = {2130969587, 2130969588, 2130969589, 2130969590, 2130969591};
    public static int[] attrs117 = {2130969610, 2130969638, 2130969639, 2130969644, 2130969654, 2130969655, 2130969662,
            2130969681, 2130969683, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
            2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969847, 2130969848,
            2130969849};
    /**
     * attrs117, attrs118 and attrs120 all open with 2130969610, 2130969638 and 2130969639. This
     * one ends with 2130969714 to 2130969716, and attrs119 holds the next two, 2130969717 and
     * 2130969718.
     */
    public static int[] attrs118 = {2130969610, 2130969638, 2130969639, 2130969654, 2130969655, 2130969681, 2130969683,
            2130969714, 2130969715, 2130969716};
    public static int[] attrs119 = {2130969717, 2130969718};
    public static int[] attrs120 = {2130969610, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969650, 2130969651, 2130969652, 2130969654,
            2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969681,
            2130969683, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
            2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758};
    public static int[] attrs121 = {2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347};
    /**
     * Twenty-seven consecutive values, 2130969687 to 2130969713, so position i holds 2130969687 +
     * i for i up to 26. The number just below, 2130969686, is the second-to-last-but-one value of
     * attrs111.
     */
    public static int[] attrs122 = {2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693,
            2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702,
            2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
            2130969712, 2130969713};
    public static int[] attrs123 = {2130968626, 2130968627, 2130968938, 2130969370, 2130969372, 2130969416, 2130969449,
            2130969450, 2130969451, 2130970156};
    public static int[] attrs124 = {2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367};
    public static int[] attrs125 = {2130969392, 2130969395};
    public static int[] attrs126 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
            2130968684, 2130968685, 2130969883, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970081,
            2130970082, 2130970083, 2130970084, 2130970087, 2130970088, 2130970089, 2130970090};
    public static int[] attrs127 = {2130968631, 2130968896, 2130969169, 2130969348, 2130969371, 2130969914};
    public static int[] attrs128 = {2130968915, 2130969170};
    public static int[] attrs129 = {2130970021, 2130970022, 2130970023};
    public static int[] attrs130 = {16843093, 16843097, 16843173, 2130969282, 2130969903};
    public static int[] attrs131 = {2130968658, 2130968958, 2130969128, 2130969129, 2130969134, 2130969135, 2130969139,
            2130969140, 2130969141, 2130969153, 2130969154, 2130969155, 2130969165, 2130969332};
    public static int[] attrs132 = {2130969066, 2130969137, 2130969333};
    public static int[] attrs133 = {16842931, 16842964, 16842973, 16843039, 2130968689, 2130968930, 2130968931, 2130968949,
            2130968958, 2130969066, 2130969129, 2130969131, 2130969133, 2130969134, 2130969135, 2130969136, 2130969142,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969152, 2130969155, 2130969156,
            2130969332, 2130969903, 2130969906, 2130969971, 2130969972, 2130969973, 2130969974, 2130970139};
    /**
     * Two runs of three. 2130969501 to 2130969503 come right after the values of attrs20, and
     * 2130969719 to 2130969721 come right after those of attrs119.
     */
    public static int[] attrs134 = {2130969501, 2130969502, 2130969503, 2130969719, 2130969720, 2130969721};
    public static int[] attrs135 = {2130968783, 2130970019};
    public static int[] attrs136 = {2130968639, 2130968935, 2130968936, 2130968937, 2130969244, 2130969321, 2130969329,
            2130969376, 2130969385, 2130969397, 2130969475, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946,
            2130970141, 2130970142, 2130970143};
    public static int[] attrs137 = {2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
            2130969729, 2130969730, 2130969731};
    /**
     * Thirteen consecutive values, 2130969732 to 2130969744, continuing straight on from attrs137,
     * which ends at 2130969731. attrs113 picks up again at 2130969745.
     */
    public static int[] attrs138 = {2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738,
            2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744};
    public static int[] attrs139 = {16843126, 16843465, 2130969398};
    public static int[] attrs140 = {2130969958};
    public static int[] attrs141 = {16842972, 16843551, 2130969211, 2130969371, 2130970181};
    /**
     * Its only value, 2130969312, is also at position 1 of attrs39.
     */
    public static int[] attrs142 = {2130969312};
    public static int[] attrs143 = {2130969339, 2130970172};
    public static int[] attrs144 = {2130969400, 2130969406};
    public static int[] attrs145 = {16842948, 16842987, 16842993, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
            2130969171, 2130969473, 2130969936, 2130969950};
    public static int[] attrs146 = {2130969120};
    public static int[] attrs147 = {2130968679};
    /**
     * Fifteen consecutive values, 2130969765 to 2130969779. The numbers that follow are spread, in
     * order, over attrs150, attrs151, attrs174, attrs163, attrs175, attrs176, attrs182 and
     * attrs189, each a consecutive run starting one above where the previous one ends.
     */
    public static int[] attrs148 = {2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771,
            2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779};
    public static int[] attrs149 = {16842970, 16843039, 16843296, 16843364, 2130968788, 2130968849, 2130968916, 2130969060,
            2130969100, 2130969168, 2130969452, 2130969453, 2130969894, 2130969895, 2130969975, 2130969984, 2130970182};
    public static int[] attrs150 = {2130969780, 2130969781, 2130969782, 2130969783, 2130969784};
    public static int[] attrs151 = {2130969785, 2130969786};
    public static int[] attrs152 = {2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884,
            2130968885, 2130968886, 2130968887};
    public static int[] attrs153 = {2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871,
            2130969903, 2130969906, 2130969968, 2130969969};
    public static int[] attrs154 = {2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606};
    public static int[] attrs155 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969063, 2130969064, 2130969163,
            2130969164, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970102, 2130970103, 2130970104,
            2130970108, 2130970146, 2130970147, 2130970148, 2130970150};
    public static int[] attrs156 = {2130969933, 2130969934, 2130969935};
    public static int[] attrs157 = {16843039, 2130968613, 2130968628, 2130968655, 2130968658, 2130968659, 2130968958,
            2130969322};
    public static int[] attrs158 = {16842930, 16843126, 16843131, 16843362, 2130969439};
    public static int[] attrs159 = {16842960, 2130968856};
    public static int[] attrs160 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] attrs161 = {16843161};
    public static int[] attrs162 = {2130968917};
    public static int[] attrs163 = {2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798,
            2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804};
    public static int[] attrs164 = {2130969986};
    public static int[] attrs165 = {16843044, 16843045, 16843074, 2130969915, 2130969941, 2130969987, 2130969988, 2130969990,
            2130970099, 2130970100, 2130970101, 2130970145, 2130970152, 2130970153};
    public static int[] attrs166 = {2130970169};
    public static int[] attrs167 = {16842754, 16842994, 16843087};
    /**
     * Consecutive from 2130969991 to 2130970012, then 2130970014, 2130970016, 2130970017 and
     * 2130970018, leaving out 2130970013 and 2130970015. So position i equals 2130969991 + i only
     * up to position 21.
     */
    public static int[] attrs168 = {2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997,
            2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006,
            2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970016, 2130970017,
            2130970018};
    public static int[] attrs169 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969043, 2130969053, 2130970025, 2130970080};
    public static int[] attrs170 = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
            2130968684, 2130968685, 2130970071, 2130970081, 2130970082};
    public static int[] attrs171 = {2130970075};
    /**
     * Sixty-five ascending values, so Arrays.binarySearch(attrs172, 2130969903) returns 55.
     * Positions 0 to 4 hold the five values below two billion.
     */
    public static int[] attrs172 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968889,
            2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968964, 2130968965, 2130968966, 2130968967,
            2130968968, 2130968969, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
            2130968984, 2130969069, 2130969070, 2130969071, 2130969072, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969424, 2130969425, 2130969426, 2130969441,
            2130969442, 2130969443, 2130969903, 2130969906, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957,
            2130969981, 2130969982, 2130969983};
    public static int[] attrs173 = {16842804, 2130968970, 2130968971};
    public static int[] attrs174 = {2130969787, 2130969788, 2130969789, 2130969790, 2130969791};
    public static int[] attrs175 = {2130969805, 2130969806, 2130969807, 2130969808};
    public static int[] attrs176 = {2130969809, 2130969810};
    public static int[] attrs177 = {16842927, 16843072, 2130968713, 2130968796, 2130968797, 2130968859, 2130968860,
            2130968861, 2130968862, 2130968863, 2130968864, 2130969263, 2130969264, 2130969323, 2130969332, 2130969379,
            2130969380, 2130969439, 2130969976, 2130969978, 2130969979, 2130970112, 2130970116, 2130970117, 2130970118,
            2130970119, 2130970120, 2130970121, 2130970123, 2130970124};
    public static int[] attrs178 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658};
    /**
     * Every one of its twelve values also occurs in attrs77, which additionally holds 16843551 and
     * several large values. In attrs77 each of these twelve sits one position further along, since
     * 16843551 comes first there.
     */
    public static int[] attrs179 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970154};
    public static int[] attrs180 = {16842960, 2130968646, 2130968852, 2130968853, 2130968953, 2130969170, 2130969368,
            2130969416, 2130969951, 2130970155, 2130970157};
    /**
     * Together with attrs116, attrs63 and attrs154, it covers 2130969587 to 2130969606 without a
     * gap: attrs116 runs to 2130969591, attrs63 to 2130969595, this array to 2130969600 and
     * attrs154 to 2130969606. attrs113 begins at the very next number, 2130969607.
     */
    public static int[] attrs181 = {2130969596, 2130969597, 2130969598, 2130969599, 2130969600};
    public static int[] attrs182 = {2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817};
    /**
     * 2130968856 is at position 0 here and at position 1 of attrs159.
     */
    public static int[] attrs183 = {2130968856, 2130969466, 2130969467, 2130969468, 2130969469};
    public static int[] attrs184 = {16842752, 16842970, 2130969402, 2130969405, 2130970091};
    public static int[] attrs185 = {16842964, 2130968658, 2130968659};
    /**
     * 16842948 is also position 0 of attrs45, attrs46, attrs49, attrs50, attrs85 and attrs145.
     */
    public static int[] attrs186 = {16842948};
    public static int[] attrs187 = {16842960, 16842994, 16842995};
    public static int[] attrs188 = {16842960, 2130968576, 2130968577, 2130968782, 2130968953, 2130969101, 2130969102,
            2130969368, 2130969373, 2130969396, 2130969416, 2130969902, 2130970155, 2130970166, 2130970177};
    /**
     * Twenty-nine consecutive values, 2130969818 to 2130969846, so position i holds 2130969818 + i
     * and the last index is 28.
     */
    public static int[] attrs189 = {2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824,
            2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
            2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842,
            2130969843, 2130969844, 2130969845, 2130969846};
    /**
     * attrs189 ends at 2130969846, and attrs117 holds 2130969847 to 2130969849. The run then
     * continues here with 33 values from 2130969850 to 2130969882, so position i is 2130969850 +
     * i.
     */
    public static int[] attrs190 = {2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856,
            2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865,
            2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
            2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882};
    /**
     * Its only value, 2130968851, appears in attrs46 but in neither attrs45 nor attrs50.
     */
    public static int[] attrs191 = {2130968851};
}
