/*
 * Loads the native tagger library and builds a configuration from the dictionary path in the first
 * argument. It then prints the tagger's best path for the text, followed by every analysis
 * candidate of it. Finally it releases the configuration.
 */
import org.dalbemex.espresso.ko.tagger.*;

/**
 * Tags a text with the lexicon given: java TaggerExample.java DICTIONARY "TEXT"
 */
public class TaggerExample {
	public static void main(String[] args) {
		System.loadLibrary("tagger");
		TaggerConf conf = new TaggerConf(args[0], null, null, null, null, null, null, null);
		
		for (MorphStruct eojeol : MorphUtils.parse_POSData(tagger.POSTagger(args[1], conf))) {
			System.out.println(eojeol.getEojeol() + (eojeol.getBOS() ? " BOS" : "") + (eojeol.getEOS() ? " EOS" : ""));
			// Only the first analysis of each eojeol is split into surface and tag.
			for (String[] morph : MorphUtils.parse_morph(eojeol.getMorph().get(0)))
				System.out.println("\t" + morph[0] + "\t" + morph[1]);
		}
		
		for (MorphStruct eojeol : MorphUtils.parse_MAnalData(tagger.MAnal(args[1], conf)))
			System.out.println(eojeol.getEojeol() + "\t" + String.join("  ", eojeol.getMorph()));
		
		conf.delete();
	}
}
