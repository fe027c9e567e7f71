/*
 * Turns tagger output text into MorphStruct lists and splits a morph string into surface and tag
 * pairs. parse_POSData reads one tab-separated line per eojeol, while parse_MAnalData groups
 * candidate lines under headers and crosses split segments with stringUnion.
 */
package org.dalbemex.espresso.ko.tagger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MorphUtils {
	/**
	 * Builds the cross product joined with "+", list1-major: [a1, a2] and [b1] give [a1+b1,
	 * a2+b1]; an empty input gives an empty output.
	 */
	private static ArrayList<String> stringUnion(ArrayList<String> list1, ArrayList<String> list2) {
		ArrayList<String> output = new ArrayList<String> ();
		
		for(int i=0 ; i<list1.size() ; i++) {
			for(int j=0 ; j<list2.size() ; j++) {
				output.add(list1.get(i)+"+"+list2.get(j));
			}
		}
		
		return output;
	}
	
	public static ArrayList<MorphStruct> parse_POSData(String POSData) {
		ArrayList<MorphStruct> morphStructs = new ArrayList<MorphStruct> ();
		String[] eojeols = POSData.split("\n");
		
		for(int i=0 ; i<eojeols.length ; i++) {
			String[] tokens = eojeols[i].split("\t");
			
			ArrayList<String> morph = null;
			
			// The second field is the BOS/EOS marker and an optional third field is the only
			// morph.
			if (tokens.length < 2)
				continue;
			
			boolean bos;
			boolean eos;
			
			if (tokens[1].equals("BOS")) {
				bos = true;
				eos = false;
			} else if (tokens[1].equals("EOS")) {
				bos = false;
				eos = true;
			} else if (tokens[1].equals("BOS/EOS")) {
				bos = true;
				eos = true;
			} else {
				bos = false;
				eos = false;
			}
			
			morph = new ArrayList<String> ();
			
			if (tokens.length >= 3)
				morph.add(tokens[2]);
			
			morphStructs.add(new MorphStruct(tokens[0], morph, bos, eos));			
		}
		
		// Returns null, not an empty list, when no line was kept.
		return morphStructs.size() == 0 ? null : morphStructs;
	}
	
	public static ArrayList<MorphStruct> parse_MAnalData(String MAnalData) {
		ArrayList<MorphStruct> morphStructs = new ArrayList<MorphStruct> ();
		String[] data = MAnalData.split("\n");
		
		String last_eojeol = null;
		int last_id = 0;
		
		boolean bos = false;
		boolean eos = false;
		
		ArrayList<String> old_morph = null;
		ArrayList<String> morph = null;
		
		for(int i=0 ; i<data.length ; i++) {
			// Untabbed lines are headers (eojeol, marker, id); tab-led lines are candidates for
			// the current header.
			if (data[i].charAt(0) != '\t') {
				String[] tokens = data[i].split("\t");
				
				if (tokens.length < 3)
					return null;
				
				// A header reached with old_morph set closes a segment by crossing it with the
				// earlier segments.
				if (old_morph != null)
					morph = stringUnion(old_morph, morph);
				
				if (last_id != Integer.parseInt(tokens[2])) {
					// last_id 0 means nothing is open, so the first header emits nothing; each id
					// change emits the finished eojeol with the word and flags of its first
					// header.
					if (last_id != 0)
						morphStructs.add(new MorphStruct(last_eojeol, morph, bos, eos));
					
					last_eojeol = tokens[0];
					
					if (tokens[1].equals("BOS")) {
						bos = true;
						eos = false;
					} else if (tokens[1].equals("EOS")) {
						bos = false;
						eos = true;
					} else if (tokens[1].equals("BOS/EOS")) {
						bos = true;
						eos = true;
					} else {
						bos = false;
						eos = false;
					}
					
					old_morph = null;
					morph = new ArrayList<String> ();
					
					last_id = Integer.parseInt(tokens[2]);
				} else {
					old_morph = morph;
					morph = new ArrayList<String> ();
				}
			} else {
				morph.add(data[i].trim());
			}
		}
		
		// The last eojeol has no following header, so it is emitted here.
		if (morph != null && last_eojeol != null) {
			if (old_morph != null)
				morph = stringUnion(old_morph, morph);
			morphStructs.add(new MorphStruct(last_eojeol, morph, bos, eos));
		}
		
		return morphStructs;
	}

	public static ArrayList<String[]> parse_morph(String morph) {
		ArrayList<String[]> morphs = new ArrayList<String[]> ();
		
		Pattern pattern = Pattern.compile("(/([A-Za-z]+)(?:\\+|\\n|$))");
		Matcher matcher = pattern.matcher(morph);
		
		while(matcher.find()) {
			String[] mor = new String[2];
			
			int tagStart = morph.indexOf(matcher.group(1));
			
			// The surface starts after the last tab before the tag.
			mor[0] = morph.substring(morph.lastIndexOf("\t", tagStart)+1, tagStart);
			mor[1] = matcher.group(2);
			
			morphs.add(mor);
			
			// Searches only past the match, so "a/NN+b/JK" yields [a, NN] then [b, JK].
			morph = morph.substring(tagStart+matcher.group(1).length());
			matcher = pattern.matcher(morph);
		}
		
		return morphs;
	}
}
