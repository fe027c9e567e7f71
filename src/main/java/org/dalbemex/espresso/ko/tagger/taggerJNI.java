/*
 * Declares the native functions behind TaggerConf and tagger; a library supplying them must be
 * loaded before any is called, or the call throws UnsatisfiedLinkError. Member calls take the raw
 * pointer as a long plus the Java wrapper that holds it.
 */
package org.dalbemex.espresso.ko.tagger;

public class taggerJNI {
  public final static native long new_TaggerConf(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  public final static native void delete_TaggerConf(long jarg1);
  public final static native void TaggerConf_setPrintBestPathOnlyCategory(long jarg1, TaggerConf jarg1_, int jarg2);
  public final static native void TaggerConf_setDisableTok(long jarg1, TaggerConf jarg1_, boolean jarg2);
  public final static native void TaggerConf_setPrintLemma(long jarg1, TaggerConf jarg1_, long jarg2);
  public final static native void TaggerConf_setModeMA(long jarg1, TaggerConf jarg1_, long jarg2);
  public final static native String POSTagger(String jarg1, long jarg2, TaggerConf jarg2_);
  public final static native String MAnal(String jarg1, long jarg2, TaggerConf jarg2_);
}
