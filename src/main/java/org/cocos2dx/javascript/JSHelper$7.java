package org.cocos2dx.javascript;

/**
 * Splits sParams only when run, then forwards to showInsertAd.
 */
final class JSHelper$7
  implements Runnable
{
  final String sParams;

  JSHelper$7(String sParams) {
    this.sParams = sParams;
  }
  
  public void run()
  {
    String[] params = Utils.formatParams(sParams);
    SdkManager.getInst().showInsertAd(params);
  }
}
