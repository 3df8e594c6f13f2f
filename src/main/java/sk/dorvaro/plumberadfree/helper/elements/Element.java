/*
 * Grid cell record holding row, column, type and direction, with conversions between the seven
 * R.color ids and the numbers 1 to 7. Level stores a color id in type for each endpoint element.
 * Level's save encoding uses colorToNumber and numberToColor, and numberToColor(colorToNumber(id))
 * returns the id for each of the seven colors.
 */
package sk.dorvaro.plumberadfree.helper.elements;

import sk.dorvaro.plumber.zh.R;

public class Element {
	
	public static final int NONE = -1;

	public static final int TYPE_EMPTY = 0,
		TYPE_STRAIGHT = 1,
		TYPE_CORNER = 2,
		TYPE_T = 3,
		TYPE_CROSS = 4,
		TYPE_SOURCE = 5,
		FLOW_OFFSET_10 = 10,
		FLOW_OFFSET_11 = 11,
		FLOW_OFFSET_12 = 12,
		FLOW_OFFSET_13 = 13;
	public final static int 
		COLOR_BLUE = R.color.blue,
		COLOR_PURPLE = R.color.purple, 
		COLOR_YELLOW = R.color.yellow, 
		COLOR_RED = R.color.red, 
		COLOR_GREEN = R.color.green,
		COLOR_BLACK = R.color.black, 
		COLOR_ORANGE = R.color.orange;

	public int row, column, type, direction;

	public Element(int row, int column, int type, int direction) {
		this.row = row;
		this.column = column;
		this.type = type;
		this.direction = direction;
	}

	@Override
	public String toString() {
		return "Element at [" + row + ", " + column + "], directing to "
				+ direction + ", of type " + type;
	}
	
	/**
	 * Any code outside the seven color ids yields "Unidentified".
	 */
	private static String getColorName(int colorCode) {
		String name = "Unidentified";
		switch(colorCode) {
			case R.color.blue: name = "blue"; break;
			case R.color.purple: name = "purple"; break;
			case R.color.yellow: name = "yellow"; break;
			case R.color.red: name = "red"; break;
			case R.color.green: name = "green"; break;
			case R.color.black: name = "black"; break;
			case R.color.orange: name = "orange"; break;
		}
		return name;
	}
	
	/**
	 * A code matching none of the seven ids is returned as is. This lets Level.toSaveString pass
	 * plain pipe types and endpoint values through the same call.
	 */
	public static int colorToNumber(int colorCode) {
		int result = colorCode;
		switch(colorCode) {
			case R.color.blue: result = 1; break;
			case R.color.purple: result = 2; break;
			case R.color.yellow: result = 3; break;
			case R.color.red: result = 4; break;
			case R.color.green: result = 5; break;
			case R.color.black: result = 6; break;
			case R.color.orange: result = 7; break;
		}
		return result;
	}
	
	/**
	 * Numbers outside 1 to 7 give NONE (-1).
	 */
	public static int numberToColor(int colorNum) {
		int result = NONE;
		switch(colorNum) {
			case 1: result = R.color.blue; break;
			case 2: result = R.color.purple; break;
			case 3: result = R.color.yellow; break;
			case 4: result = R.color.red; break;
			case 5: result = R.color.green; break;
			case 6: result = R.color.black; break;
			case 7: result = R.color.orange; break;
		}
		return result;
	}
}
