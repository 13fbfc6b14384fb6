/*
 * Opens the shop from the menu, then buys and equips through articulo, checking the votes and
 * AssetLoader's choices after each step. States are read straight off InputHandler's button lists.
 * These lists update in place, so a list taken once shows later changes after frames run.
 */
package com.rentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.ui.BuySelButton;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop and its item states: 0 can't buy, 1 buy, 2 equip, 3 equipped.
 */
@RunWith(RobolectricTestRunner.class)
public class TiendaTest {

	private static Partida tienda() {
		Partida p = Partida.menu();
		p.tap(24, p.m + 51);
		return p;
	}

	private static int[] types(List<BuySelButton> l) {
		int[] t = new int[l.size()];
		for (int i = 0; i < t.length; i++)
			t[i] = l.get(i).getType();
		return t;
	}

	@Test
	public void shopPagesBuyAndEquipScenarioWingsAndCharacter() {
		Partida p = tienda();
		assertTrue(p.world().isShop1());
		assertEquals("[3, 0, 0, 0]", Arrays.toString(types(p.input().getShop1b())));
		// Each change of the total is followed by frames(32), so that the buttons recompute their
		// states before the next tap.
		AssetLoader.setTotalVots(9000);
		p.frames(32);
		// The first tap buys for 1000, and the second equips.
		p.articulo(1);
		assertEquals(8000, AssetLoader.getTotalVots());
		p.articulo(1);
		assertEquals(1, AssetLoader.getEscenari());

		// Next-page arrow; p.m / 2 is integer division, so an m of 101 gives y 146.
		p.tap(120, p.m / 2 + p.m - 5);
		assertTrue(p.world().isShop2());
		// Row 2 of page two costs 3000, taking the total from 8000 down to 5000.
		p.articulo(2);
		p.articulo(2);
		assertEquals(2, AssetLoader.getAla());
		assertEquals(5000, AssetLoader.getTotalVots());

		p.tap(120, p.m / 2 + p.m - 5);
		assertTrue(p.world().isShop3());
		AssetLoader.setTotalVots(7500);
		p.frames(32);
		// Row 1 of page three costs the whole 7500.
		p.articulo(1);
		p.articulo(1);
		assertEquals(1, AssetLoader.getPlayer());
		assertEquals(0, AssetLoader.getTotalVots());

		p.tap(15, p.m / 2 + p.m - 5);
		assertTrue(p.world().isShop2());
		p.tap(15, p.m / 2 + p.m - 5);
		assertTrue(p.world().isShop1());
		p.tap(68, p.m / 2 + p.m - 4);
		assertTrue(p.world().isMenu());
	}

	@Test
	public void itemStatesFollowVotesAndOnlyOneIsEquippedPerPage() {
		Partida p = tienda();
		List<BuySelButton> l = p.input().getShop1b();
		AssetLoader.setTotalVots(3000);
		p.frames(32);
		assertEquals("[3, 1, 1, 0]", Arrays.toString(types(l)));
		AssetLoader.setTotalVots(999);
		p.frames(32);
		assertEquals("[3, 0, 0, 0]", Arrays.toString(types(l)));
		// A click on an item that can't be bought, or on the equipped one, changes nothing
		p.articulo(1);
		p.articulo(0);
		assertEquals(999, AssetLoader.getTotalVots());
		assertEquals("[3, 0, 0, 0]", Arrays.toString(types(l)));

		AssetLoader.setTotalVots(1000);
		p.frames(32);
		p.articulo(1);
		assertEquals(0, AssetLoader.getTotalVots());
		p.articulo(1);
		assertEquals("[2, 3, 0, 0]", Arrays.toString(types(l)));
		// Owned items stay owned whatever the votes
		AssetLoader.setTotalVots(5000);
		p.frames(32);
		// Equipping row 0 moves the equipped mark off row 1, which stays owned at 2, while 5000
		// now affords rows 2 and 3.
		p.articulo(0);
		assertEquals("[3, 2, 1, 1]", Arrays.toString(types(l)));
		assertEquals(0, AssetLoader.getEscenari());
	}
}
