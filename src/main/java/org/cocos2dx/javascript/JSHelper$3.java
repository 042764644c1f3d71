package org.cocos2dx.javascript;

/**
 * Splits sParams only when run, then forwards to showBanner.
 */
final class JSHelper$3
  implements Runnable
{
  final String sParams;

  JSHelper$3(String sParams) {
    this.sParams = sParams;
  }
  
  public void run()
  {
    String[] params = Utils.formatParams(sParams);
    SdkManager.getInst().showBanner(params);
  }
}
