/*
 * Holds two sets of shared data for other code to read: int fields with small values from 0 to 64,
 * which the class comment calls indexes, and int arrays of much larger id values. The class never
 * reads either set itself. An index is only usable with an array whose length is greater than it,
 * so a caller must pair each field with an array long enough for it. The static initializer
 * assigns every value the first time the class is used, in the order written; no value depends on
 * another, so that order does not change any result. Every member is public, static and non-final,
 * so a write from any code is seen by every later reader.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the index constants into them.
 */
public abstract class ResourceIds {

    /**
     * The index fields are not final, so they are not constant expressions: each read fetches the
     * current value at run time, and an assignment anywhere changes what every later reader sees.
     * An index must be below the length of the array it is used with. For example, valA0 = 12
     * needs at least 13 entries, so it fits the 29-entry arra but would throw
     * ArrayIndexOutOfBoundsException on the 6-entry arre.
     */
    public static int valA0 = 12;
    /**
     * Fields that hold the same number, such as valA2 and valP (both 11), are separate variables.
     * Assigning one leaves the other at 11, so code must read the field it actually means rather
     * than any field with a matching value.
     */
    public static int valA2 = 11;
    public static int valA4 = 6;
    /**
     * A value of 49 is only in range for an array of 50 or more entries. Most arrays here are far
     * shorter; arre (6 entries) or arrf (2 entries) would throw for it.
     */
    public static int valA6 = 49;
    public static int valB0 = 13;
    public static int valB2 = 12;
    /**
     * Fields declared without an initializer, such as this one, are set to 0 by Java when the
     * class is initialized. Index 0 is the first slot, which is the only valid index for one-entry
     * arrays such as arrb or arrc. It is still out of range for the empty arrd.
     */
    public static int valB3;
    public static int valB4 = 7;
    public static int valB5;
    public static int valB6 = 50;
    public static int valC0 = 14;
    public static int valC2 = 13;
    public static int valC3 = 1;
    public static int valC6 = 51;
    public static int valD0 = 15;
    public static int valD2 = 14;
    public static int valD3 = 2;
    public static int valD5;
    public static int valD6 = 52;
    /**
     * valE through valP step by one from 0 to 11. valP = 11 is therefore the highest in that run,
     * and it needs an array of at least 12 entries.
     */
    public static int valE;
    public static int valE0 = 16;
    public static int valE2 = 15;
    public static int valE5 = 1;
    public static int valE6 = 53;
    public static int valF = 1;
    public static int valF0 = 17;
    public static int valF2 = 16;
    public static int valF5 = 2;
    public static int valF6 = 54;
    public static int valG = 2;
    public static int valG0 = 18;
    /**
     * The fields ending in 2 step by one up to valF2 = 16 and then jump to 19 here, so 17 and 18
     * are skipped. A field's value cannot be inferred from the field before it.
     */
    public static int valG2 = 19;
    public static int valG5 = 3;
    /**
     * The fields ending in 6 rise by one from 49 to 54 and then jump to 57 here. No field in the
     * class holds 55 or 56, which is another reason to read each value rather than count from a
     * neighbour.
     */
    public static int valG6 = 57;
    public static int valH = 3;
    public static int valH0 = 19;
    public static int valH2 = 20;
    public static int valH5 = 4;
    public static int valH6 = 58;
    public static int valI = 4;
    public static int valI0 = 20;
    public static int valI1;
    public static int valI5 = 5;
    public static int valI6 = 59;
    public static int valJ = 5;
    public static int valJ0 = 21;
    public static int valJ1 = 1;
    public static int valJ2;
    public static int valJ4;
    public static int valJ5 = 6;
    public static int valJ6 = 60;
    public static int valK = 6;
    public static int valK0 = 22;
    /**
     * The fields ending in 2 restart at 1 after valJ2 holds 0, so two values of the same suffix
     * can be far apart. valF2 = 16 and valK2 = 1 are an example.
     */
    public static int valK2 = 1;
    public static int valK5 = 7;
    public static int valK6 = 61;
    public static int valL = 7;
    public static int valL0 = 23;
    public static int valL2 = 2;
    public static int valL5 = 8;
    public static int valL6 = 62;
    public static int valM = 8;
    public static int valM0 = 24;
    public static int valM1;
    public static int valM4;
    public static int valM5 = 9;
    public static int valM6 = 63;
    public static int valN = 9;
    public static int valN0 = 25;
    public static int valN2 = 1;
    public static int valN4 = 1;
    public static int valN5 = 10;
    /**
     * 64 is the largest value held by any field in the class. Using it needs an array of at least
     * 65 entries; arrC, arrx1, arry1, arrA1, arrf2 and arrC5 are long enough, while an array such
     * as arrS6 (30 entries) would throw.
     */
    public static int valN6 = 64;
    public static int valO = 10;
    public static int valO0 = 26;
    public static int valO1;
    public static int valO2 = 2;
    public static int valO4 = 2;
    public static int valO5 = 11;
    public static int valP = 11;
    public static int valP0 = 27;
    public static int valP1 = 1;
    public static int valP2 = 3;
    public static int valP4 = 3;
    public static int valP5 = 12;
    /**
     * This field has no initializer, so it reads 0 until some code assigns it. Because it is not
     * final, nothing stops such an assignment, and a later write would move every caller that
     * reads it to a different slot.
     */
    public static int valP6;
    public static int valQ0 = 28;
    public static int valQ2 = 4;
    public static int valQ4 = 4;
    public static int valQ5 = 13;
    /**
     * After valP6 (0), the fields ending in 6 restart at 1 and 2 and then continue from vala6 = 23
     * up to valz6 = 48. Values therefore do not rise steadily through the alphabet of field names.
     */
    public static int valQ6 = 1;
    public static int valR0 = 29;
    /**
     * The 2-suffix run skips 5 here, going from valQ2 = 4 to valR2 = 6, so an array used with
     * valR2 needs at least 7 entries.
     */
    public static int valR2 = 6;
    public static int valR4 = 5;
    public static int valR5 = 14;
    public static int valR6 = 2;
    public static int valS0 = 30;
    public static int valS2 = 7;
    public static int valS4 = 6;
    public static int valS5 = 15;
    public static int valT0 = 31;
    public static int valT1;
    public static int valT2 = 8;
    public static int valT4 = 7;
    public static int valT5 = 16;
    /**
     * This field defaults to 0. valV through valZ then hold 1 to 5, so this run spans 0 to 5 and
     * fits any array of six or more entries, such as arre.
     */
    public static int valU;
    public static int valU0 = 32;
    public static int valU1 = 1;
    public static int valU2 = 9;
    public static int valU4 = 8;
    public static int valU5 = 17;
    public static int valV = 1;
    public static int valV0 = 33;
    public static int valV1 = 2;
    public static int valV4 = 9;
    public static int valV5 = 18;
    public static int valW = 2;
    public static int valW0 = 34;
    public static int valW2;
    public static int valW4 = 10;
    public static int valW5 = 19;
    public static int valX = 3;
    public static int valX0 = 35;
    public static int valX2 = 1;
    public static int valX3;
    public static int valX4 = 11;
    public static int valX5 = 20;
    public static int valY = 4;
    public static int valY0 = 36;
    public static int valY2 = 2;
    public static int valY4 = 12;
    public static int valY5 = 21;
    public static int valZ = 5;
    public static int valZ0 = 37;
    public static int valZ2 = 3;
    public static int valZ4 = 13;
    public static int valZ5 = 22;
    public static int vala0 = 6;
    /**
     * vala1, valb1 and valc1 hold 39 to 41, far above the 0 to 6 held by every other field ending
     * in 1. They need arrays of at least 40, 41 and 42 entries respectively.
     */
    public static int vala1 = 39;
    public static int vala3 = 4;
    public static int vala5 = 14;
    public static int vala6 = 23;
    public static int valb0 = 7;
    public static int valb1 = 40;
    public static int valb3 = 5;
    public static int valb5 = 15;
    public static int valb6 = 24;
    public static int valc0 = 8;
    public static int valc1 = 41;
    public static int valc3 = 6;
    public static int valc5 = 16;
    public static int valc6 = 25;
    public static int vald0 = 9;
    public static int vald3 = 7;
    /**
     * Left at the default 0. Writing a negative number into this or any index field would make
     * every array access with it throw ArrayIndexOutOfBoundsException, because Java arrays start
     * at 0.
     */
    public static int vald4;
    public static int vald5 = 17;
    public static int vald6 = 26;
    public static int vale0 = 10;
    public static int vale1;
    public static int vale3 = 8;
    public static int vale5 = 18;
    public static int vale6 = 27;
    public static int valf0 = 11;
    public static int valf1 = 1;
    public static int valf3 = 9;
    public static int valf5 = 19;
    public static int valf6 = 28;
    public static int valg0 = 12;
    public static int valg1 = 2;
    public static int valg4;
    public static int valg5 = 20;
    public static int valg6 = 29;
    public static int valh0 = 13;
    public static int valh1 = 3;
    public static int valh4 = 1;
    public static int valh5 = 21;
    public static int valh6 = 30;
    public static int vali0 = 14;
    public static int vali1 = 4;
    public static int vali3;
    public static int vali4 = 2;
    public static int vali5 = 22;
    public static int vali6 = 31;
    public static int valj0 = 15;
    public static int valj1 = 5;
    public static int valj3 = 1;
    public static int valj4 = 3;
    public static int valj5 = 23;
    public static int valj6 = 32;
    public static int valk0 = 16;
    public static int valk1 = 6;
    public static int valk4 = 4;
    public static int valk5 = 24;
    public static int valk6 = 33;
    /**
     * vall is 0 and valm through vals hold 1 to 7, so this run needs an array of at least 8
     * entries for its highest member.
     */
    public static int vall;
    public static int vall0 = 17;
    public static int vall4 = 5;
    public static int vall5 = 25;
    public static int vall6 = 34;
    public static int valm = 1;
    public static int valm3;
    public static int valm4 = 6;
    public static int valm6 = 35;
    public static int valn = 2;
    public static int valn1;
    public static int valn2;
    public static int valn3 = 1;
    public static int valn4 = 7;
    public static int valn5;
    public static int valn6 = 36;
    public static int valo = 3;
    public static int valo1 = 1;
    public static int valo4 = 8;
    /**
     * The fields ending in 5 restart at 1 here after valn5 holds 0. The earlier run of that suffix
     * had reached 25 at vall5, so the same suffix covers two separate ranges.
     */
    public static int valo5 = 1;
    public static int valo6 = 37;
    public static int valp = 4;
    public static int valp0;
    public static int valp2;
    public static int valp3;
    public static int valp4 = 9;
    public static int valp5 = 2;
    public static int valp6 = 38;
    public static int valq = 5;
    public static int valq0 = 1;
    public static int valq1;
    public static int valq2 = 1;
    public static int valq3 = 1;
    public static int valq5 = 3;
    public static int valq6 = 39;
    public static int valr = 6;
    public static int valr0 = 3;
    public static int valr1 = 1;
    public static int valr2 = 2;
    public static int valr5 = 4;
    public static int valr6 = 40;
    public static int vals = 7;
    public static int vals0 = 4;
    public static int vals1 = 2;
    public static int vals2 = 3;
    public static int vals3;
    public static int vals5 = 5;
    public static int vals6 = 41;
    public static int valt0 = 5;
    public static int valt2 = 4;
    public static int valt3 = 1;
    public static int valt5 = 6;
    public static int valt6 = 42;
    public static int valu0 = 6;
    public static int valu2 = 5;
    public static int valu3 = 2;
    public static int valu4;
    public static int valu5 = 7;
    public static int valu6 = 43;
    public static int valv;
    public static int valv0 = 7;
    public static int valv2 = 6;
    public static int valv4 = 1;
    public static int valv5 = 8;
    public static int valv6 = 44;
    public static int valw = 1;
    public static int valw0 = 8;
    public static int valw2 = 7;
    public static int valw3;
    public static int valw4 = 2;
    public static int valw5 = 9;
    public static int valw6 = 45;
    public static int valx = 2;
    public static int valx0 = 9;
    public static int valx2 = 8;
    public static int valx3 = 1;
    public static int valx4 = 3;
    public static int valx5 = 10;
    public static int valx6 = 46;
    public static int valy0 = 10;
    public static int valy2 = 9;
    public static int valy3 = 2;
    public static int valy4 = 4;
    /**
     * The 5-suffix run steps by two at its end: valx5 = 10, valy5 = 12, valz5 = 14. The values 11
     * and 13 are held by valO5 and valQ5 instead.
     */
    public static int valy5 = 12;
    public static int valy6 = 47;
    public static int valz0 = 11;
    public static int valz2 = 10;
    public static int valz4 = 5;
    public static int valz5 = 14;
    public static int valz6 = 48;

    /**
     * 29 entries, valid indexes 0 to 28. Both the reference and the elements are public and
     * writable. Writing arra[0] changes what every reader sees, while reassigning arra leaves any
     * code that kept the old reference reading the old array. Every value in this and the other
     * arrays is below Integer.MAX_VALUE (2147483647), so each fits in an int.
     */
    public static int [] arra = {
        2130968648, 2130968656, 2130968657, 2130968859, 2130968860, 2130968861, 2130968862,
        2130968863, 2130968864, 2130968904, 2130968926, 2130968927, 2130968958, 2130969067, 2130969075, 2130969084,
        2130969085, 2130969090, 2130969112, 2130969138, 2130969263, 2130969382, 2130969439, 2130969447, 2130969448,
        2130969976, 2130969980, 2130970112, 2130970125
    };

    /**
     * A one-entry array, so 0 is its only valid index. Any index field holding 1 or more throws
     * when used with it, while fields left at their default of 0 read its single value.
     */
    public static int [] arrb = {
        16842931
    };

    public static int [] arrc = {
        16843071
    };

    /**
     * Empty, so its length is 0 and every index, including 0, throws. A loop over it runs zero
     * times, and reading arrd.length gives 0 rather than throwing because the array itself exists.
     */
    public static int [] arrd = {
    };

    /**
     * The same value can sit at different positions in different arrays. 2130969067 is arre[3]
     * here but arra[13], so an index chosen for one array does not carry over to another even when
     * they share values.
     */
    public static int [] arre = {
        2130968648, 2130968656, 2130968795, 2130969067, 2130969980, 2130970125
    };

    /**
     * Two entries, so only indexes 0 and 1 are valid. A field holding 2, such as valF5, is already
     * one past the end.
     */
    public static int [] arrf = {
        2130968982, 2130969119
    };

    /**
     * Eight entries, indexes 0 to 7. The first entry is smaller than the rest, and the values rise
     * in the order written.
     */
    public static int [] arrg = {
        16842994, 2130968714, 2130968715, 2130969252, 2130969253, 2130969377, 2130969916,
        2130969928
    };

    /**
     * Holds exactly the same six values in the same order as arrE4, yet the two are distinct array
     * objects. arrh == arrE4 is false, Arrays.equals(arrh, arrE4) is true, and writing an element
     * of one leaves the other unchanged.
     */
    public static int [] arrh = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 is at index 1 here, at index 0 in arrj and the only entry in arrF4. The same value
     * needs a different index in each of these three arrays.
     */
    public static int [] arri = {
        16842960, 16843161
    };

    public static int [] arrj = {
        16843161, 16843849, 16843850, 16843851
    };

    public static int [] arrk = {
        16842964, 16843919, 16844096, 2130968958, 2130968983, 2130969242, 2130969243, 2130969966
    };

    /**
     * Four entries, indexes 0 to 3. Any field holding 4 or more, such as valI, is out of range for
     * it.
     */
    public static int [] arrt = {
        2130969959, 2130969960, 2130969962, 2130969963
    };

    public static int [] arru = {
        2130969238, 2130969239, 2130969240
    };

    public static int [] arry = {
        16843033, 2130969947, 2130970110, 2130970111
    };

    public static int [] arrz = {
        16843074, 2130970105, 2130970106, 2130970107
    };

    /**
     * Seven entries, indexes 0 to 6. Its first value, 16842804, is also the first entry of arrB,
     * arro0, arrv3, arrO6 and arrT6. Each of those is a separate array, so changing the value here
     * changes none of them.
     */
    public static int [] arrA = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 22 entries, indexes 0 to 21. A field holding 22 or more, such as vala6 = 23, would throw
     * with it.
     */
    public static int [] arrB = {
        16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968939,
        2130968940, 2130968941, 2130968942, 2130968944, 2130968945, 2130968946, 2130968947, 2130968962, 2130969012,
        2130969043, 2130969053, 2130969166, 2130969245, 2130970025, 2130970080
    };

    /**
     * By far the longest array here at well over 100 entries, so even the largest index value, 64,
     * is in range for it.
     */
    public static int [] arrC = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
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
        2130970198, 2130970199
    };

    /**
     * Twelve entries, indexes 0 to 11. A field holding 12, such as valA0, is exactly one past the
     * end.
     */
    public static int [] arrD = {
        2130968649, 2130968660, 2130968661, 2130968663, 2130968664, 2130968665, 2130969086,
        2130969087, 2130969324, 2130969389, 2130970173, 2130970174
    };

    public static int [] arrQ = {
        16843065, 2130969073, 2130969114, 2130969338, 2130969909, 2130969911, 2130970146,
        2130970149, 2130970151
    };

    public static int [] arrR = {
        2130968658, 2130968958, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
        2130969076, 2130969381, 2130969401, 2130969403, 2130969404
    };

    public static int [] arrS = {
        16843072, 2130969132
    };

    /**
     * 19 entries. Its entries at indexes 13 to 16 (2130969401, 2130969403, 2130969404, 2130969407)
     * are exactly arrZ1's entries at 0 to 3, and its last two entries (indexes 17 and 18) are
     * arro3's two. An index valid for the short array picks a different value when used on this
     * one.
     */
    public static int [] arrT = {
        16843039, 16843040, 16843840, 2130968658, 2130968674, 2130968675, 2130968676, 2130968677,
        2130968678, 2130968680, 2130968681, 2130968682, 2130969059, 2130969401, 2130969403, 2130969404, 2130969407,
        2130969903, 2130969906
    };

    /**
     * Single entry, so its only valid index is 0.
     */
    public static int [] arrm0 = {
        2130968622
    };

    public static int [] arrn0 = {
        16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727,
        2130968728, 2130968865, 2130968866, 2130968868, 2130968869, 2130968871
    };

    public static int [] arro0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747,
        2130968748, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760,
        2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773, 2130968788,
        2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968972, 2130969074, 2130969091,
        2130969095, 2130969474, 2130969903, 2130969906, 2130969913, 2130970070, 2130970085
    };

    public static int [] arrd1 = {
        2130968746, 2130968765, 2130968766, 2130968767, 2130969900, 2130969929, 2130969930
    };

    public static int [] arrl1 = {
        2130969115, 2130969117, 2130969118
    };

    public static int [] arrm1 = {
        2130968784, 2130968787
    };

    public static int [] arrp1 = {
        2130968785, 2130969312, 2130969901
    };

    public static int [] arrt1 = {
        2130968799, 2130968800, 2130968801, 2130968872, 2130968985, 2130968986, 2130968987,
        2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968999, 2130969055, 2130969327, 2130969886,
        2130969888, 2130969967, 2130970112, 2130970114, 2130970115, 2130970122, 2130970131
    };

    public static int [] arru1 = {
        2130969175, 2130969176
    };

    public static int [] arrv1 = {
        16843173, 16843551, 16844359, 2130968623, 2130969162
    };

    public static int [] arrw1 = {
        16843015, 2130968712, 2130968719, 2130968720
    };

    /**
     * Agrees with arrA1 for indexes 0 to 12. At index 13 this array holds 16843551 while arrA1
     * holds 16843189, because arrA1 has two extra values there. Every later position is shifted,
     * so the two arrays cannot share index values past 12.
     */
    public static int [] arrx1 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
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
        2130969451, 2130970154, 2130970156, 2130970158, 2130970181
    };

    /**
     * Shares many values with arrx1 and arrA1 but lists more small values near its start, so
     * positions differ from both. Its long run of consecutive large values begins at a different
     * index than in either of them.
     */
    public static int [] arry1 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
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
        2130969232, 2130969233, 2130969236, 2130969237, 2130969241
    };

    public static int [] arrz1 = {
        2130968857, 2130969427
    };

    public static int [] arrA1 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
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
        2130969451, 2130970156, 2130970158
    };

    public static int [] arrB1 = {
        2130969161, 2130969965
    };

    public static int [] arrC1 = {
        16842931, 2130969172, 2130969173, 2130969174, 2130969224, 2130969234, 2130969235
    };

    public static int [] arrD1 = {
        2130968638, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
        2130968905, 2130968906, 2130968907, 2130969335
    };

    public static int [] arrE1 = {
        2130968634, 2130968635, 2130968666, 2130968807, 2130968943, 2130969058, 2130969938,
        2130970093
    };

    /**
     * Single entry whose value also appears in several longer arrays, such as arrR, arrk and
     * arrG1. As in every array here, sharing a value does not link the arrays.
     */
    public static int [] arrF1 = {
        2130968958
    };

    public static int [] arrG1 = {
        2130968798, 2130968958, 2130968993, 2130969074, 2130969913, 2130969926
    };

    public static int [] arrH1 = {
        2130968672, 2130968673
    };

    public static int [] arrK1 = {
        16842766, 2130968658, 2130968659, 2130968686, 2130968958, 2130968972, 2130969005,
        2130969006, 2130969074, 2130969089, 2130969326, 2130969445, 2130969474, 2130969903, 2130969906, 2130969913,
        2130970168
    };

    /**
     * Its one value equals arrH1[0], so index 0 gives the same number in both. Index 1 exists only
     * in arrH1.
     */
    public static int [] arrL1 = {
        2130968672
    };

    public static int [] arrN1 = {
        2130969149, 2130969246
    };

    public static int [] arrQ1 = {
        2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
        2130969051
    };

    public static int [] arrR1 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969042, 2130969052, 2130969053,
        2130969054, 2130970163
    };

    public static int [] arrS1 = {
        16843017, 16843264, 2130969056
    };

    public static int [] arrW1 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static int [] arrX1 = {
        16843173, 16844052
    };

    public static int [] arrY1 = {
        2130968625, 2130968683, 2130968705, 2130968873, 2130968895, 2130969106, 2130969107,
        2130969108, 2130969109, 2130969399, 2130969476, 2130969477, 2130969479, 2130970183
    };

    public static int [] arrZ1 = {
        2130969401, 2130969403, 2130969404, 2130969407
    };

    public static int [] arra2 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968897, 2130969057, 2130969371, 2130969373, 2130970154, 2130970156,
        2130970158
    };

    /**
     * arrb2 and arrd2 both have 21 entries and agree for indexes 0 to 15. At index 16 this array
     * holds 2130970185 while arrd2 holds 2130970184, and the remaining four entries differ in the
     * same way.
     */
    public static int [] arrb2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968897, 2130969057, 2130969371, 2130969373, 2130970156, 2130970158, 2130970185, 2130970186,
        2130970187, 2130970188, 2130970189
    };

    /**
     * Twelve entries, indexes 0 to 11. The last value, 2130970156, also appears in arra2, arrb2
     * and arrd2 at other positions.
     */
    public static int [] arrc2 = {
        2130968897, 2130968938, 2130969057, 2130969159, 2130969373, 2130969416, 2130969418,
        2130969419, 2130969420, 2130969421, 2130969931, 2130970156
    };

    /**
     * Same length as arrb2 (21), but from index 16 on its values are one lower than arrb2's at the
     * same index. The two arrays are not interchangeable for those indexes.
     */
    public static int [] arrd2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968897, 2130969057, 2130969371, 2130969373, 2130970156, 2130970158, 2130970184, 2130970185,
        2130970186, 2130970187, 2130970188
    };

    /**
     * 13 entries, indexes 0 to 12. A field holding 13, such as valB0, is out of range for it.
     */
    public static int [] arre2 = {
        2130969057, 2130969373, 2130969374, 2130969375, 2130969391, 2130969393, 2130969394,
        2130970160, 2130970161, 2130970162, 2130970178, 2130970179, 2130970180
    };

    public static int [] arrf2 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968669, 2130968670, 2130968671, 2130968740, 2130968854, 2130968855, 2130969062, 2130969177, 2130969178,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
        2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
        2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
        2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215,
        2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969225, 2130969226,
        2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969236, 2130969241,
        2130969325, 2130969330, 2130969337, 2130969341
    };

    public static int [] arrg2 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968927, 2130968932, 2130969331,
        2130969912
    };

    public static int [] arrh2 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static int [] arri2 = {
        2130969111, 2130969116
    };

    public static int [] arrj2 = {
        16843436, 16843437
    };

    public static int [] arrk2 = {
        2130968651, 2130968652, 2130968653, 2130968654
    };

    public static int [] arrl2 = {
        2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289
    };

    public static int [] arrm2 = {
        16843296
    };

    public static int [] arro2 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659,
        2130968882, 2130968958, 2130969090, 2130969092, 2130969093, 2130969094, 2130969096, 2130969097, 2130969474,
        2130969903, 2130969906, 2130969968, 2130969969
    };

    public static int [] arrI2 = {
        2130968745, 2130969900, 2130969930
    };

    public static int [] arrM2 = {
        16843277, 2130968911, 2130968912, 2130968913, 2130968914, 2130969387, 2130969456,
        2130970200, 2130970201, 2130970202
    };

    public static int [] arrV2 = {
        16843191, 16843192, 16843193, 16843194, 2130969130, 2130969142, 2130969143, 2130969150,
        2130969151, 2130969155
    };

    public static int [] arrg3 = {
        16843237, 2130968725, 2130968747, 2130968749, 2130968750, 2130968751, 2130969474,
        2130969903, 2130969906, 2130969961, 2130969968, 2130969969
    };

    /**
     * Holds the same two values in the same order as arrl3, but they are separate objects, so a
     * write to one element is not seen through the other.
     */
    public static int [] arrh3 = {
        2130968719, 2130970169
    };

    public static int [] arrk3 = {
        2130968928, 2130968930, 2130968931, 2130968933
    };

    public static int [] arrl3 = {
        2130968719, 2130970169
    };

    /**
     * Its two values are arrT[17] and arrT[18]. A code path using index 0 or 1 here reads what
     * arrT holds at 17 or 18.
     */
    public static int [] arro3 = {
        2130969903, 2130969906
    };

    /**
     * Differs from arrv3 only at index 0. Indexes 1 and 2 read the same values (16844159 and
     * 2130969245) in both arrays.
     */
    public static int [] arrr3 = {
        16843958, 16844159, 2130969245
    };

    public static int [] arrv3 = {
        16842804, 16844159, 2130969245
    };

    public static int [] arrz3 = {
        2130968786, 2130969160
    };

    public static int [] arrA3 = {
        2130969381, 2130969977, 2130970113
    };

    public static int [] arrE3 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static int [] arrF3 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968858,
        2130969096, 2130969097, 2130969390, 2130969910, 2130970138
    };

    public static int [] arrG3 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969444,
        2130969970
    };

    public static int [] arrH3 = {
        2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347
    };

    public static int [] arrI3 = {
        2130968626, 2130968627, 2130968938, 2130969370, 2130969372, 2130969416, 2130969449,
        2130969450, 2130969451, 2130970156
    };

    public static int [] arrJ3 = {
        2130969392, 2130969395
    };

    public static int [] arrK3 = {
        2130968631, 2130968896, 2130969169, 2130969348, 2130969371, 2130969914
    };

    public static int [] arrL3 = {
        2130968915, 2130969170
    };

    public static int [] arrM3 = {
        2130970021, 2130970022, 2130970023
    };

    public static int [] arrN3 = {
        16843093, 16843097, 16843173, 2130969282, 2130969903
    };

    public static int [] arrO3 = {
        2130968658, 2130968958, 2130969128, 2130969129, 2130969134, 2130969135, 2130969139,
        2130969140, 2130969141, 2130969153, 2130969154, 2130969155, 2130969165, 2130969332
    };

    public static int [] arrP3 = {
        2130969066, 2130969137, 2130969333
    };

    public static int [] arrQ3 = {
        16842931, 16842964, 16842973, 16843039, 2130968689, 2130968930, 2130968931, 2130968949,
        2130968958, 2130969066, 2130969129, 2130969131, 2130969133, 2130969134, 2130969135, 2130969136, 2130969142,
        2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969152, 2130969155, 2130969156,
        2130969332, 2130969903, 2130969906, 2130969971, 2130969972, 2130969973, 2130969974, 2130970139
    };

    public static int [] arrR3 = {
        2130968783, 2130970019
    };

    public static int [] arrS3 = {
        2130968639, 2130968935, 2130968936, 2130968937, 2130969244, 2130969321, 2130969329,
        2130969376, 2130969385, 2130969397, 2130969475, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946,
        2130970141, 2130970142, 2130970143
    };

    public static int [] arrT3 = {
        16843126, 16843465, 2130969398
    };

    public static int [] arrU3 = {
        2130969958
    };

    public static int [] arrV3 = {
        16842972, 16843551, 2130969211, 2130969371, 2130970181
    };

    public static int [] arrW3 = {
        2130969312
    };

    public static int [] arrY3 = {
        2130969339, 2130970172
    };

    public static int [] arrZ3 = {
        2130969400, 2130969406
    };

    public static int [] arra4 = {
        16842948, 16842987, 16842993, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
        2130969171, 2130969473, 2130969936, 2130969950
    };

    public static int [] arrb4 = {
        2130969120
    };

    public static int [] arrc4 = {
        2130968679
    };

    public static int [] arre4 = {
        16842970, 16843039, 16843296, 16843364, 2130968788, 2130968849, 2130968916, 2130969060,
        2130969100, 2130969168, 2130969452, 2130969453, 2130969894, 2130969895, 2130969975, 2130969984, 2130970182
    };

    public static int [] arrf4 = {
        2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884,
        2130968885, 2130968886, 2130968887
    };

    public static int [] arrq4 = {
        2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871,
        2130969903, 2130969906, 2130969968, 2130969969
    };

    public static int [] arrr4 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969063, 2130969064, 2130969163,
        2130969164, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970102, 2130970103, 2130970104,
        2130970108, 2130970146, 2130970147, 2130970148, 2130970150
    };

    public static int [] arrs4 = {
        2130969933, 2130969934, 2130969935
    };

    public static int [] arrt4 = {
        16843039, 2130968613, 2130968628, 2130968655, 2130968658, 2130968659, 2130968958,
        2130969322
    };

    public static int [] arrC4 = {
        16842930, 16843126, 16843131, 16843362, 2130969439
    };

    public static int [] arrD4 = {
        16842960, 2130968856
    };

    /**
     * Same contents as arrh, but a separate array. Comparing the two with == gives false, so
     * content comparison needs Arrays.equals.
     */
    public static int [] arrE4 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * One entry, 16843161, which sits at a different index in arri (1) and arrj (0).
     */
    public static int [] arrF4 = {
        16843161
    };

    public static int [] arrG4 = {
        2130968917
    };

    public static int [] arrH4 = {
        16843044, 16843045, 16843074, 2130969915, 2130969941, 2130969987, 2130969988, 2130969990,
        2130970099, 2130970100, 2130970101, 2130970145, 2130970152, 2130970153
    };

    /**
     * Its single value is also the last entry of arrh3 and arrl3 (index 1 in each), so the same
     * value needs index 0 here.
     */
    public static int [] arrI4 = {
        2130970169
    };

    public static int [] arrK4 = {
        16842754, 16842994, 16843087
    };

    /**
     * 26 entries, indexes 0 to 25. The values rise by one from 2130969991 up to index 21
     * (2130970012), then skip to 2130970014 at index 22 and 2130970016 at index 23. Deriving a
     * position as value minus the first value therefore fails past index 21: 2130970014 -
     * 2130969991 = 23, but that value sits at 22.
     */
    public static int [] arrL4 = {
        2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997,
        2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006,
        2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970016, 2130970017,
        2130970018
    };

    /**
     * 16 entries. Its last four values also end arrB, in the same relative order, but at indexes
     * 12 to 15 here instead of 18 to 21 in arrB's 22 entries (its final value 2130970080 is
     * arrB[21]).
     */
    public static int [] arrm5 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969043, 2130969053, 2130970025, 2130970080
    };

    public static int [] arrA5 = {
        2130970075
    };

    /**
     * 74 entries, long enough for every index value in the class, including 64.
     */
    public static int [] arrC5 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968694, 2130968695, 2130968696,
        2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968889,
        2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968964, 2130968965, 2130968966, 2130968967,
        2130968968, 2130968969, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
        2130968984, 2130969069, 2130969070, 2130969071, 2130969072, 2130969080, 2130969081, 2130969082, 2130969083,
        2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969424, 2130969425, 2130969426, 2130969441,
        2130969442, 2130969443, 2130969903, 2130969906, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957,
        2130969981, 2130969982, 2130969983
    };

    public static int [] arrO6 = {
        16842804, 2130968970, 2130968971
    };

    public static int [] arrS6 = {
        16842927, 16843072, 2130968713, 2130968796, 2130968797, 2130968859, 2130968860,
        2130968861, 2130968862, 2130968863, 2130968864, 2130969263, 2130969264, 2130969323, 2130969332, 2130969379,
        2130969380, 2130969439, 2130969976, 2130969978, 2130969979, 2130970112, 2130970116, 2130970117, 2130970118,
        2130970119, 2130970120, 2130970121, 2130970123, 2130970124
    };

    public static int [] arrT6 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658
    };

    public static int [] arrU6 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970154
    };

    public static int [] arrV6 = {
        16842960, 2130968646, 2130968852, 2130968853, 2130968953, 2130969170, 2130969368,
        2130969416, 2130969951, 2130970155, 2130970157
    };

    public static int [] arrW6 = {
        2130968856, 2130969466, 2130969467, 2130969468, 2130969469
    };

    public static int [] arrX6 = {
        16842752, 16842970, 2130969402, 2130969405, 2130970091
    };

    public static int [] arrY6 = {
        16842964, 2130968658, 2130968659
    };

    public static int [] arrZ6 = {
        16842948
    };

    public static int [] arra7 = {
        16842960, 16842994, 16842995
    };

    /**
     * The class is abstract, so this constructor only runs through super() from a subclass. All
     * members are static, so such an instance holds no state of its own and shares every field
     * with all other code.
     */
    public ResourceIds()
    {
    }
}
