/*
 * Maps an adapter position to another position, returned as a boxed Integer.
 */
package com.calnelin.roomclip.infrastructure.grid;

public interface PositionConversion {
	Integer position(int adapterPosition);
}
