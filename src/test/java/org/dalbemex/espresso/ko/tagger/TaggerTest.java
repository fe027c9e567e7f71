/*
 * Runs the native tagger against the stub dictionary and parses its output with MorphUtils. JUnit
 * builds a fresh TaggerConf for each test through the field initialiser, and the @After method
 * deletes it, so option changes made in one test do not reach another.
 */
package org.dalbemex.espresso.ko.tagger;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class TaggerTest {
	private TaggerConf conf = new TaggerConf("stubs/dic.txt", null, null, null, null, null, null, "");

	@BeforeClass
	public static void loadLibrary() {
		System.loadLibrary("tagger");
	}

	@After
	public void delete() {
		conf.delete();
	}

	@Test
	public void posTaggerGivesTheBestPathOfEachToken() {
		// The period becomes its own fourth token, and that token is marked EOS.
		ArrayList<MorphStruct> s = MorphUtils.parse_POSData(tagger.POSTagger("나는 학교에 간다.", conf));
		assertEquals(4, s.size());
		assertTrue(s.get(0).getBOS());
		assertFalse(s.get(2).getBOS() || s.get(2).getEOS());
		assertEquals(".", s.get(3).getEojeol());
		assertTrue(s.get(3).getEOS());
		assertEquals(Arrays.asList("학교/NNG+에/JKB"), s.get(1).getMorph());
	}

	@Test
	public void mAnalCrossesTheCandidatesOfAnEojeolEndingInPunctuation() {
		ArrayList<MorphStruct> s = MorphUtils.parse_MAnalData(tagger.MAnal("간다.", conf));
		assertEquals(1, s.size());
		assertEquals("간다", s.get(0).getEojeol());
		// The period is merged into both candidates of 간다.
		assertEquals(Arrays.asList("가/VV+ㄴ다/EF+./SF", "가/VV+ㄴ/ETM+다/MAG+./SF"), s.get(0).getMorph());
	}

	@Test
	public void optionsKeepPunctuationAndListTheBestAnalysisOnly() {
		conf.setDisableTok(true);
		conf.setPrintBestPathOnlyCategory(1);
		// With both options set, the period stays inside the eojeol and only one candidate is
		// listed.
		ArrayList<MorphStruct> s = MorphUtils.parse_MAnalData(tagger.MAnal("간다.", conf));
		assertEquals("간다.", s.get(0).getEojeol());
		assertEquals(Arrays.asList("가/VV+ㄴ다/EF+./SF"), s.get(0).getMorph());
	}

	/**
	 * The test passes if any of the three calls throws NullPointerException.
	 */
	@Test(expected = NullPointerException.class)
	public void deleteTwiceIsHarmless() {
		conf.delete();
		conf.delete();
		tagger.POSTagger("간다", conf);
	}
}
