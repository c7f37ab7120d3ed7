package eltabex.io.fds;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Settings of an export. pushProps saves them and popProps brings the saved
 * ones back, so a renderer can change them for a while.
 */
public class FDSRenderProps
{
	public void pushProps()
	{
		d_saved.push(new boolean[] {d_multiLine, d_invokeMixFrac});
	}
	
	public void popProps()
	{
		boolean[] saved = d_saved.pop();
		d_multiLine = saved[0];
		d_invokeMixFrac = saved[1];
	}
	
	/**
	 * Whether each value of a record is written on a line of its own.
	 */
	public boolean isRenderMultiLine()
	{
		return(d_multiLine);
	}
	
	public void setRenderMultiLine(final boolean multiLine)
	{
		d_multiLine = multiLine;
	}
	
	public boolean isInvokeMixFrac()
	{
		return(d_invokeMixFrac);
	}
	
	public void setInvokeMixFrac(final boolean invoke)
	{
		d_invokeMixFrac = invoke;
	}
	
	// fields
	
	private boolean d_multiLine = false;
	private boolean d_invokeMixFrac = false;
	private final Deque<boolean[]> d_saved = new ArrayDeque<boolean[]>();
}
