/*
 * Checks how MorphUtils turns the tagger's tab-separated output into MorphStruct lists and
 * surface/tag pairs. Each test feeds in a literal string and asserts on the flags, eojeol and
 * candidates that come back, including the cases where a parser returns null.
 */
package org.dalbemex.espresso.ko.tagger;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class MorphUtilsTest {
	@Test
	public void parsePOSDataReadsEachLine() {
		ArrayList<MorphStruct> s = MorphUtils.parse_POSData("나는\tBOS\t나/NP+는/JX\n간다\tMID\t가/VV+ㄴ다/EF\n.\tEOS\t./SF\n!\tBOS/EOS\t!/SF");
		// Expected BOS and EOS for each line: MID sets neither, and BOS/EOS sets both.
		boolean[][] flags = {{true, false}, {false, false}, {false, true}, {true, true}};
		assertEquals(4, s.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(flags[i][0], s.get(i).getBOS());
			assertEquals(flags[i][1], s.get(i).getEOS());
		}
		assertEquals("간다", s.get(1).getEojeol());
		assertEquals(Arrays.asList("가/VV+ㄴ다/EF"), s.get(1).getMorph());
	}

	@Test
	public void parsePOSDataKeepsTwoFieldLinesAndSkipsShorterOnes() {
		ArrayList<MorphStruct> s = MorphUtils.parse_POSData("short\n학교\tEOS");
		assertEquals(1, s.size());
		assertEquals("학교", s.get(0).getEojeol());
		assertTrue(s.get(0).getMorph().isEmpty());
		// When every line is skipped, the result is null rather than an empty list.
		assertNull(MorphUtils.parse_POSData("short\n"));
	}

	@Test
	public void parseMAnalDataCrossesHeadersOfOneId() {
		// Both headers carry id 1, so they merge into the first eojeol. Each of its two candidates
		// is joined by + to the period's single candidate, giving 2 × 1 = 2 candidates.
		ArrayList<MorphStruct> s = MorphUtils.parse_MAnalData("간다\tBOS\t1\n\t가/VV+ㄴ다/EF\n\t가/VV+ㄴ/ETM+다/MAG\n.\tEOS\t1\n\t./SF\n학교\tBOS/EOS\t2\n\t학교/NNG");
		assertEquals(2, s.size());
		assertEquals("간다", s.get(0).getEojeol());
		assertTrue(s.get(0).getBOS());
		assertFalse(s.get(0).getEOS());
		assertEquals(Arrays.asList("가/VV+ㄴ다/EF+./SF", "가/VV+ㄴ/ETM+다/MAG+./SF"), s.get(0).getMorph());
		assertEquals(Arrays.asList("학교/NNG"), s.get(1).getMorph());
		assertTrue(s.get(1).getBOS() && s.get(1).getEOS());
	}

	@Test
	public void parseMAnalDataRejectsAShortHeader() {
		// One header with only two fields makes the whole parse return null.
		assertNull(MorphUtils.parse_MAnalData("간다\tBOS\t1\n\t가/VV+ㄴ다/EF\n.\tEOS\n\t./SF"));
	}

	@Test
	public void parseMorphSplitsSurfaceAndTag() {
		assertEquals("a:NNG b:JKS", pairs(MorphUtils.parse_morph("a/NNG+b/JKS")));
		// The eojeol and flag fields are not returned as pairs.
		assertEquals("가:VV ㄴ다:EF", pairs(MorphUtils.parse_morph("간다\tBOS\t가/VV+ㄴ다/EF")));
		// Pairs from each line follow one another in input order.
		assertEquals("가:VV ㄴ다:EF 가:VV ㄴ:ETM", pairs(MorphUtils.parse_morph("\t가/VV+ㄴ다/EF\n\t가/VV+ㄴ/ETM")));
	}

	private static String pairs(ArrayList<String[]> morphs) {
		ArrayList<String> out = new ArrayList<String> ();
		for (String[] m : morphs)
			out.add(m[0] + ":" + m[1]);
		return String.join(" ", out);
	}
}
