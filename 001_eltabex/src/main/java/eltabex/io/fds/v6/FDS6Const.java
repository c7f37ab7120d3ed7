package eltabex.io.fds.v6;

import eltabex.io.fds.FDSRenderRecord;

public class FDS6Const
{
	public static FDSRenderRecord newRenderRecord(final String type)
	{
		return(new FDSRenderRecord(type));
	}
}
