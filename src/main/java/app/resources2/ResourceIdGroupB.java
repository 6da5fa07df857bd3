/*
 * Holds 67 public static, non-final int fields with names like those in ResourceIdGroupA and
 * values from 2131951647 to 2131953571, none of which appears in ResourceIdGroupA. Both classes
 * declare names such as idUpperA, so a static import of both makes an unqualified idUpperA
 * ambiguous and fails to compile; qualify with the class name.
 */
package app.resources2;

public abstract class ResourceIdGroupB {
    public static int idUpperA = 2131952653;
    public static int idUpperB = 2131952655;
    public static int idUpperC = 2131952662;
    public static int idUpperD = 2131952663;
    public static int idUpperE = 2131952664;
    public static int idUpperF = 2131952673;
    public static int idUpperG = 2131952674;
    public static int idUpperH = 2131952677;
    public static int idUpperI = 2131952678;
    public static int idUpperJ = 2131952681;
    public static int idUpperK = 2131952684;
    public static int idUpperL = 2131952685;
    public static int idUpperM = 2131952690;
    public static int idUpperN = 2131952692;
    public static int idUpperO = 2131952703;
    public static int idUpperP = 2131952717;
    public static int idUpperQ = 2131952722;
    public static int idUpperR = 2131952725;
    public static int idUpperS = 2131952727;
    public static int idUpperT = 2131952728;
    public static int idUpperU = 2131952735;
    public static int idUpperV = 2131952745;
    public static int idUpperW = 2131952746;
    public static int idUpperX = 2131952749;
    public static int idUpperY = 2131952750;
    /**
     * idUpperZ, at 2131952582, is below idUpperA at 2131952653, so unlike A to Y its value does
     * not follow alphabetical order; it sits just under idLowerA0 at 2131952584.
     */
    public static int idUpperZ = 2131952582;
    /**
     * Plain lowercase values rise with the letter from 2131951647 to 2131952649, with wide steps
     * such as c to d (2131951655 to 2131952248); only a to o also have a suffix 0 field.
     */
    public static int idLowerA = 2131951647;
    public static int idLowerA0 = 2131952584;
    public static int idLowerB = 2131951654;
    public static int idLowerB0 = 2131952585;
    public static int idLowerC = 2131951655;
    public static int idLowerC0 = 2131952984;
    public static int idLowerD = 2131952248;
    public static int idLowerD0 = 2131953484;
    public static int idLowerE = 2131952302;
    public static int idLowerE0 = 2131953518;
    public static int idLowerF = 2131952602;
    public static int idLowerF0 = 2131953520;
    public static int idLowerG = 2131952606;
    public static int idLowerG0 = 2131953522;
    public static int idLowerH = 2131952607;
    public static int idLowerH0 = 2131953523;
    public static int idLowerI = 2131952608;
    public static int idLowerI0 = 2131953524;
    public static int idLowerJ = 2131952616;
    public static int idLowerJ0 = 2131953551;
    public static int idLowerK = 2131952617;
    public static int idLowerK0 = 2131953560;
    public static int idLowerL = 2131952618;
    public static int idLowerL0 = 2131953561;
    public static int idLowerM = 2131952620;
    public static int idLowerM0 = 2131953565;
    public static int idLowerN = 2131952621;
    public static int idLowerN0 = 2131953569;
    public static int idLowerO = 2131952622;
    public static int idLowerO0 = 2131953571;
    public static int idLowerP = 2131952624;
    /**
     * From p onward no suffix 0 field exists, so idLowerP0 and later names do not compile.
     */
    public static int idLowerQ = 2131952625;
    public static int idLowerR = 2131952630;
    public static int idLowerS = 2131952633;
    public static int idLowerT = 2131952634;
    public static int idLowerU = 2131952636;
    public static int idLowerV = 2131952637;
    public static int idLowerW = 2131952639;
    public static int idLowerX = 2131952644;
    public static int idLowerY = 2131952648;
    public static int idLowerZ = 2131952649;
}
