/*
 * Declares one accessor returning a kotlinx Flow that implementors expose to collectors.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

public interface HasChannel {
  Flow getChannel();
}
