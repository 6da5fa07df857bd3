/*
 * Four encoding kinds; encodingTable holds their EnumEntries, built once from values() at class
 * load.
 */
package app.text;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextEncoding {
  RAW,
  DQUOTES,
  URI_ENCODING,
  BASE64_ENCODING;

  private static final EnumEntries encodingTable = EnumEntriesKt.enumEntries(values());
}
