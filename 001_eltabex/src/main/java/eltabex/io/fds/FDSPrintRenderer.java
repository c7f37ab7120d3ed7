/*
 * Prints each record as one line or several, according to the shared settings, followed by a line
 * break.
 */
package eltabex.io.fds;

import java.io.PrintWriter;

import eltabex.domain.IPyroObject;

/**
 * Writes records as text, one after another.
 */
public class FDSPrintRenderer implements IFDSRecordRenderer
{
	public FDSPrintRenderer(final PrintWriter out, final FDSRenderProps props)
	{
		d_out = out;
		d_props = props;
	}
	
	@Override
	public void render(final FDSRenderRecord rec, final IPyroObject obj)
	{
		// The multi-line setting is read on every call, so changes made through pushProps and
		// popProps affect the next record. obj is not used.
		d_out.println(rec.toString(d_props.isRenderMultiLine()));
	}
	
	@Override
	public void renderEmptyLine()
	{
		d_out.println();
	}
	
	@Override
	public FDSRenderProps props()
	{
		return(d_props);
	}
	
	// fields
	
	private final PrintWriter d_out;
	private final FDSRenderProps d_props;
}
