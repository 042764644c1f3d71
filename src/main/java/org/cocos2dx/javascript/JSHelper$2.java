package org.cocos2dx.javascript;

/**
 * Splits sParams only when run, then forwards to showVideoAd.
 */
final class JSHelper$2
  implements Runnable
{
  final String sParams;

  JSHelper$2(String sParams) {
    this.sParams = sParams;
  }
  
  public void run()
  {
    String[] params = Utils.formatParams(sParams);
    SdkManager.getInst().showVideoAd(params);
  }
}
