/*
 * Sends text and a configuration's native pointer to native tagging or analysis, returning the
 * result string.
 */
package org.dalbemex.espresso.ko.tagger;

public class tagger {
  public static String POSTagger(String words, TaggerConf envp) {
    return taggerJNI.POSTagger(words, TaggerConf.getCPtr(envp), envp);
  }

  public static String MAnal(String words, TaggerConf envp) {
    return taggerJNI.MAnal(words, TaggerConf.getCPtr(envp), envp);
  }

}
