/*
 * Wraps a native tagger configuration by its pointer and frees it through taggerJNI when this
 * wrapper owns it. The public constructor creates the native object and takes ownership; setters
 * forward to native calls with the pointer and this wrapper.
 */
package org.dalbemex.espresso.ko.tagger;

public class TaggerConf {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TaggerConf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TaggerConf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once: ownership is cleared before the native delete and the
   * pointer is zeroed even when not owned, so later calls or finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        taggerJNI.delete_TaggerConf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TaggerConf(String dic_name, String ctx_model_name, String ctx_win_name, String ts_model_name, String ts_win_name, String double_model_name, String lemma_model_name, String usr_dic_name) {
    this(taggerJNI.new_TaggerConf(dic_name, ctx_model_name, ctx_win_name, ts_model_name, ts_win_name, double_model_name, lemma_model_name, usr_dic_name), true);
  }

  public void setPrintBestPathOnlyCategory(int cat) {
    taggerJNI.TaggerConf_setPrintBestPathOnlyCategory(swigCPtr, this, cat);
  }

  public void setDisableTok(boolean disable_tok) {
    taggerJNI.TaggerConf_setDisableTok(swigCPtr, this, disable_tok);
  }

  /**
   * A null stream is passed as pointer 0.
   */
  public void setPrintLemma(SWIGTYPE_p_FILE lemma_os) {
    taggerJNI.TaggerConf_setPrintLemma(swigCPtr, this, SWIGTYPE_p_FILE.getCPtr(lemma_os));
  }

  public void setModeMA(SWIGTYPE_p_FILE MA_os) {
    taggerJNI.TaggerConf_setModeMA(swigCPtr, this, SWIGTYPE_p_FILE.getCPtr(MA_os));
  }

}
