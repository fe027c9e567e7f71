/*
 * Holds one eojeol with its morph strings and flags marking whether it begins or ends a sentence,
 * as built by the MorphUtils parsers.
 */
package org.dalbemex.espresso.ko.tagger;

import java.util.ArrayList;

public class MorphStruct {
	private String eojeol;
	private ArrayList<String> morph;
	
	private boolean bos;
	private boolean eos;
	
	public MorphStruct(String eojeol, ArrayList<String> morph) {
		this.eojeol = eojeol;
		
		// A null list becomes an empty one, so addMorph never meets null.
		if (morph == null) {
			this.morph = new ArrayList<String> ();
		} else {
			this.morph = morph;
		}
		
		eos = false;
		bos = false;
	}
	
	public MorphStruct(String eojeol, ArrayList<String> morph, boolean bos, boolean eos) {
		this.eojeol = eojeol;
		
		if (morph == null) {
			this.morph = new ArrayList<String> ();
		} else {
			this.morph = morph;
		}
		
		this.eos = eos;
		this.bos = bos;
	}
	
	public String getEojeol() {
		return this.eojeol;
	}
	
	public boolean getBOS() {
		return this.bos;
	}
	
	public boolean getEOS() {
		return this.eos;
	}
	
	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public ArrayList<String> getMorph() {
		return this.morph;
	}
	
	public void addMorph(String morph) {
		this.morph.add(morph);
	}
}
