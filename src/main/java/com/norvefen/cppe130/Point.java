/*
 * Mutable 2D point with separate delta fields; toString prints only x and y.
 */
package com.norvefen.cppe130;

public class Point {
	float x,y;
	public float dx;
	public float dy;
	public String toString() {
		return ""+x+", "+y;
	}
}
