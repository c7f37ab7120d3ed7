package eltabex.io.fds;

import eltabex.domain.IPyroObject;

/**
 * Where the records of an export go.
 */
public interface IFDSRecordRenderer
{
	/**
	 * Writes the record made for the object (null for records of no object).
	 */
	public void render(FDSRenderRecord rec, IPyroObject obj);
	
	public void renderEmptyLine();
	
	public FDSRenderProps props();
}
