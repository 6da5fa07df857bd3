/*
 * Declares read-only accessors for one item, including boxed Long and Integer values that may be
 * null and an untyped child List.
 */
package app.model;

import java.util.List;

public interface Item {
  int getId();

  ConversationStatus getStatus();

  ConversationResolution getResolution();

  Bounds getBounds();

  ConversationChannelInfo getChannelParticipant();

  List getChildren();

  String getText();

  String getName();

  Long getLongValue();

  Integer getIntValue();
}
