package eltabex.io.fds.v6.renderers;

import java.util.Arrays;
import java.util.List;

import eltabex.io.fds.FDSRenderRecord;
import eltabex.io.fds.v6.FDS6Const;

/**
 * The records that appear once in a file; renderers fill them, and they are
 * written before all other records, in allRecs order.
 */
public class SingletonRecords
{
	public final FDSRenderRecord headRec = FDS6Const.newRenderRecord("HEAD");
	public final FDSRenderRecord timeRec = FDS6Const.newRenderRecord("TIME");
	public final FDSRenderRecord miscRec = FDS6Const.newRenderRecord("MISC");
	public final FDSRenderRecord dumpRec = FDS6Const.newRenderRecord("DUMP");
	
	public final List<FDSRenderRecord> allRecs = Arrays.asList(headRec, timeRec, miscRec, dumpRec);
}
