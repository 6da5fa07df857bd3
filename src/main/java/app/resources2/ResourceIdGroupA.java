/*
 * Holds 165 public static int fields and no methods, so callers read each one as
 * ResourceIdGroupA.name. The fields are not final, so they are not compile-time constants: every
 * read goes through the class at run time, sees the last assigned value, and any code may
 * overwrite one. Values are distinct and rise with the letter inside each name family, but they
 * are not consecutive.
 */
package app.resources2;

/**
 * Declared abstract, so new ResourceIdGroupA() does not compile; the class only holds static
 * fields, which are assigned when it is first initialised.
 */
public abstract class ResourceIdGroupA {
    /**
     * Plain uppercase values start at 2131887178, one above idLowerZ, and end at 2131887207, one
     * below idLowerA0.
     */
    public static int idUpperA = 2131887178;
    /**
     * Uppercase suffix 0 runs from 2131887239 to 2131887268, with gaps such as G0 at 2131887245
     * and H0 at 2131887249.
     */
    public static int idUpperA0 = 2131887239;
    /**
     * Uppercase suffix 1 spans 2131887304 to 2131887337, directly below idLowerA2 at 2131887338.
     */
    public static int idUpperA1 = 2131887304;
    public static int idUpperB = 2131887179;
    public static int idUpperB0 = 2131887240;
    public static int idUpperB1 = 2131887307;
    public static int idUpperC = 2131887180;
    public static int idUpperC0 = 2131887241;
    public static int idUpperC1 = 2131887308;
    public static int idUpperD = 2131887181;
    public static int idUpperD0 = 2131887242;
    public static int idUpperD1 = 2131887309;
    public static int idUpperE = 2131887182;
    public static int idUpperE0 = 2131887243;
    public static int idUpperE1 = 2131887310;
    public static int idUpperF = 2131887183;
    public static int idUpperF0 = 2131887244;
    public static int idUpperF1 = 2131887311;
    public static int idUpperG = 2131887184;
    public static int idUpperG0 = 2131887245;
    public static int idUpperG1 = 2131887312;
    public static int idUpperH = 2131887185;
    public static int idUpperH0 = 2131887249;
    public static int idUpperH1 = 2131887315;
    public static int idUpperI = 2131887186;
    public static int idUpperI0 = 2131887250;
    public static int idUpperI1 = 2131887316;
    public static int idUpperJ = 2131887187;
    public static int idUpperJ0 = 2131887251;
    public static int idUpperJ1 = 2131887317;
    public static int idUpperK = 2131887188;
    public static int idUpperK0 = 2131887252;
    public static int idUpperK1 = 2131887319;
    /**
     * The plain uppercase run jumps from 2131887188 for K to 2131887192 for L, so computing
     * idUpperA plus a letter index gives a wrong value from L onward; refer to each field by name.
     */
    public static int idUpperL = 2131887192;
    public static int idUpperL0 = 2131887253;
    public static int idUpperL1 = 2131887320;
    public static int idUpperM = 2131887193;
    public static int idUpperM0 = 2131887254;
    public static int idUpperM1 = 2131887321;
    public static int idUpperN = 2131887194;
    public static int idUpperN0 = 2131887255;
    public static int idUpperN1 = 2131887325;
    public static int idUpperO = 2131887195;
    public static int idUpperO0 = 2131887256;
    public static int idUpperO1 = 2131887326;
    public static int idUpperP = 2131887196;
    public static int idUpperP0 = 2131887257;
    public static int idUpperP1 = 2131887327;
    public static int idUpperQ = 2131887197;
    public static int idUpperQ0 = 2131887258;
    public static int idUpperQ1 = 2131887328;
    public static int idUpperR = 2131887198;
    public static int idUpperR0 = 2131887259;
    public static int idUpperR1 = 2131887329;
    public static int idUpperS = 2131887200;
    public static int idUpperS0 = 2131887260;
    public static int idUpperS1 = 2131887330;
    public static int idUpperT = 2131887201;
    public static int idUpperT0 = 2131887261;
    public static int idUpperT1 = 2131887331;
    public static int idUpperU = 2131887202;
    public static int idUpperU0 = 2131887262;
    public static int idUpperU1 = 2131887332;
    public static int idUpperV = 2131887203;
    public static int idUpperV0 = 2131887263;
    public static int idUpperV1 = 2131887333;
    public static int idUpperW = 2131887204;
    public static int idUpperW0 = 2131887264;
    public static int idUpperW1 = 2131887334;
    public static int idUpperX = 2131887205;
    public static int idUpperX0 = 2131887265;
    public static int idUpperX1 = 2131887335;
    public static int idUpperY = 2131887206;
    public static int idUpperY0 = 2131887267;
    public static int idUpperY1 = 2131887336;
    public static int idUpperZ = 2131887207;
    public static int idUpperZ0 = 2131887268;
    public static int idUpperZ1 = 2131887337;
    /**
     * Lowercase names hold the smallest values in the file, starting at 2131887144 for plain a;
     * every letter has suffixes 0 and 1, and only a to i also have suffix 2.
     */
    public static int idLowerA = 2131887144;
    /**
     * Lowercase suffix 0 begins one above idUpperZ, so the families interleave in ascending order
     * as lowercase, uppercase, lowercase 0, uppercase 0, lowercase 1, uppercase 1 and lowercase 2.
     */
    public static int idLowerA0 = 2131887208;
    public static int idLowerA1 = 2131887269;
    /**
     * Suffix 2 climbs from 2131887338 to 2131887347 for g2, then jumps to 2131887394 and
     * 2131887395 for h2 and i2, the two largest values here.
     */
    public static int idLowerA2 = 2131887338;
    public static int idLowerB = 2131887145;
    public static int idLowerB0 = 2131887209;
    public static int idLowerB1 = 2131887270;
    public static int idLowerB2 = 2131887339;
    public static int idLowerC = 2131887146;
    public static int idLowerC0 = 2131887210;
    public static int idLowerC1 = 2131887271;
    public static int idLowerC2 = 2131887340;
    public static int idLowerD = 2131887147;
    public static int idLowerD0 = 2131887211;
    public static int idLowerD1 = 2131887272;
    public static int idLowerD2 = 2131887343;
    public static int idLowerE = 2131887148;
    public static int idLowerE0 = 2131887212;
    public static int idLowerE1 = 2131887273;
    public static int idLowerE2 = 2131887345;
    public static int idLowerF = 2131887149;
    public static int idLowerF0 = 2131887213;
    public static int idLowerF1 = 2131887274;
    public static int idLowerF2 = 2131887346;
    public static int idLowerG = 2131887150;
    public static int idLowerG0 = 2131887214;
    public static int idLowerG1 = 2131887275;
    public static int idLowerG2 = 2131887347;
    public static int idLowerH = 2131887156;
    public static int idLowerH0 = 2131887215;
    public static int idLowerH1 = 2131887276;
    public static int idLowerH2 = 2131887394;
    public static int idLowerI = 2131887157;
    public static int idLowerI0 = 2131887216;
    public static int idLowerI1 = 2131887277;
    public static int idLowerI2 = 2131887395;
    /**
     * From j onward no suffix 2 field exists, so a reference such as idLowerJ2 does not compile.
     */
    public static int idLowerJ = 2131887159;
    public static int idLowerJ0 = 2131887217;
    public static int idLowerJ1 = 2131887278;
    public static int idLowerK = 2131887160;
    public static int idLowerK0 = 2131887218;
    public static int idLowerK1 = 2131887279;
    public static int idLowerL = 2131887161;
    public static int idLowerL0 = 2131887219;
    public static int idLowerL1 = 2131887280;
    public static int idLowerM = 2131887162;
    public static int idLowerM0 = 2131887220;
    public static int idLowerM1 = 2131887281;
    public static int idLowerN = 2131887164;
    public static int idLowerN0 = 2131887221;
    /**
     * Lowercase suffix 1 skips from 2131887281 for m1 to 2131887289 for n1.
     */
    public static int idLowerN1 = 2131887289;
    public static int idLowerO = 2131887165;
    public static int idLowerO0 = 2131887222;
    public static int idLowerO1 = 2131887290;
    public static int idLowerP = 2131887166;
    public static int idLowerP0 = 2131887223;
    public static int idLowerP1 = 2131887292;
    public static int idLowerQ = 2131887167;
    public static int idLowerQ0 = 2131887224;
    public static int idLowerQ1 = 2131887293;
    public static int idLowerR = 2131887168;
    public static int idLowerR0 = 2131887225;
    public static int idLowerR1 = 2131887294;
    public static int idLowerS = 2131887170;
    public static int idLowerS0 = 2131887226;
    public static int idLowerS1 = 2131887295;
    public static int idLowerT = 2131887171;
    public static int idLowerT0 = 2131887227;
    public static int idLowerT1 = 2131887296;
    public static int idLowerU = 2131887172;
    public static int idLowerU0 = 2131887228;
    public static int idLowerU1 = 2131887297;
    public static int idLowerV = 2131887173;
    /**
     * Lowercase suffix 0 skips from 2131887228 for u0 to 2131887234 for v0.
     */
    public static int idLowerV0 = 2131887234;
    public static int idLowerV1 = 2131887298;
    public static int idLowerW = 2131887174;
    public static int idLowerW0 = 2131887235;
    public static int idLowerW1 = 2131887300;
    public static int idLowerX = 2131887175;
    public static int idLowerX0 = 2131887236;
    public static int idLowerX1 = 2131887301;
    public static int idLowerY = 2131887176;
    public static int idLowerY0 = 2131887237;
    public static int idLowerY1 = 2131887302;
    public static int idLowerZ = 2131887177;
    public static int idLowerZ0 = 2131887238;
    /**
     * idLowerZ1 at 2131887303 sits one below idUpperA1 and ends the lowercase suffix 1 family.
     */
    public static int idLowerZ1 = 2131887303;
}
