/*
 * Sendbird DisconnectHandler that does nothing when the connection drops. The constructor's kind
 * argument is ignored.
 */
package chat2;

import com.sendbird.android.handler.DisconnectHandler;

public final class EmptyDisconnectHandler implements DisconnectHandler {

  public EmptyDisconnectHandler(int kind) {
  }

  @Override
  public final void onDisconnected() {
    // 빈 구현
  }
}
