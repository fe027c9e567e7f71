/*
 * Opaque holder for a native FILE pointer; getCPtr yields 0 for null, never freeing it.
 */
package org.dalbemex.espresso.ko.tagger;

public class SWIGTYPE_p_FILE {
  private long swigCPtr;

  protected SWIGTYPE_p_FILE(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_FILE() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_FILE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
