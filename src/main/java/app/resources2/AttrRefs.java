/*
 * Holds attribute resource ids as static int fields of an abstract class, so they are read by name
 * and never through an instance. None of the fields is final, so each read fetches the current
 * value at run time rather than a constant fixed into the caller. A reassignment is seen by every
 * later reader, and the fields cannot serve as switch case labels. Values rise strictly in
 * declaration order but leave gaps, so adding one to a field does not reliably give the next
 * field's id.
 */
package app.resources2;

// Attribute resource ids.
public abstract class AttrRefs
{
	/**
	 * The image attributes start as a consecutive run from 2130969538 to 2130969546.
	 * progressBarImage is 2130969548, so failureImageScaleType plus one does not reach it.
	 */
	public static int actualImageScaleType = 2130969538;
	public static int placeholderImage = 2130969539;
	public static int placeholderImageScaleType = 2130969540;
	public static int errorImage = 2130969541;
	public static int errorImageScaleType = 2130969542;
	public static int retryImage = 2130969543;
	public static int retryImageScaleType = 2130969544;
	public static int failureImage = 2130969545;
	public static int failureImageScaleType = 2130969546;
	public static int progressBarImage = 2130969548;
	public static int progressBarImageScaleType = 2130969549;
	public static int progressBarAutoRotateInterval = 2130969550;
	public static int backgroundImage = 2130969551;
	public static int overlayImage = 2130969552;
	/**
	 * A second band begins here at 2130969687, well above overlayImage's 2130969552. roundTopRight
	 * then jumps from 2130969689 to 2130969691, so the corner ids are not evenly spaced.
	 */
	public static int roundAsCircle = 2130969687;
	public static int roundedCornerRadius = 2130969688;
	public static int roundTopLeft = 2130969689;
	public static int roundTopRight = 2130969691;
	public static int roundBottomLeft = 2130969692;
	public static int roundBottomRight = 2130969693;
	public static int roundWithOverlayColor = 2130969694;
	public static int roundingBorderWidth = 2130969695;
	public static int roundingBorderColor = 2130969696;
	public static int roundingBorderPadding = 2130969697;
	public static int fadeDuration = 2130969698;
	public static int viewAspectRatio = 2130969699;
	public static int placeholderImageWidth = 2130969700;
	public static int placeholderImageHeight = 2130969701;
	public static int placeholderImageTileMode = 2130969702;
	public static int errorImageWidth = 2130969703;
	public static int errorImageHeight = 2130969704;
	public static int errorImageTileMode = 2130969705;
	public static int retryImageWidth = 2130969706;
	public static int retryImageHeight = 2130969707;
	public static int retryImageTileMode = 2130969708;
	public static int failureImageWidth = 2130969709;
	public static int failureImageHeight = 2130969710;
	public static int failureImageTileMode = 2130969711;
	public static int progressBarImageWidth = 2130969712;
	public static int progressBarImageHeight = 2130969713;
	/**
	 * The actual-image and progress-bar tile ids are not adjacent: 2130969852 and 2130969854 are
	 * skipped among them.
	 */
	public static int actualImageWidth = 2130969850;
	public static int actualImageHeight = 2130969851;
	public static int actualImageTileMode = 2130969853;
	public static int progressBarImageTileMode = 2130969855;
	public static int iconWidth = 2130969856;
	public static int iconHeight = 2130969857;
	public static int iconText = 2130969858;
	public static int iconTint = 2130969859;
	public static int numberHeight = 2130969860;
	public static int numberText = 2130969861;
	public static int numberTextColor = 2130969862;
	public static int numberTextSize = 2130969863;
	public static int text2AllCaps = 2130969864;
	public static int textSize = 2130969865;
	public static int textColor = 2130969866;
	public static int textAllCaps = 2130969867;
	public static int text1AllCaps = 2130969868;
	public static int labelVisibility = 2130969869;
	public static int currentRegistrationState = 2130969870;
	public static int eventEntryBarMode = 2130969871;
	public static int eventEntryBarItemList = 2130969872;
	public static int eventEntryBarItemTextSize = 2130969873;
	public static int locationEntryBarMode = 2130969874;
	/**
	 * imStatus is 2130969876, after a one-value gap following locationEntryBarMode's 2130969874.
	 * The rest of the file runs consecutively to subTextSize at 2130969882.
	 */
	public static int imStatus = 2130969876;
	public static int subtitleText = 2130969877;
	public static int subtitleTextColor = 2130969878;
	public static int mainTextColor = 2130969879;
	public static int subTextColor = 2130969880;
	public static int isSubSmall = 2130969881;
	public static int subTextSize = 2130969882;
}
