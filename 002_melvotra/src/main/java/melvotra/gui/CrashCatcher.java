/*
 * Handles uncaught exceptions by writing a crash log, letting the host application clean up,
 * showing a modal dialog that offers to post an error report over HTTP, and then exiting the JVM.
 * install stores the application name, version and ICrashHandler in static fields and registers
 * handlers for the AWT event thread, all threads or chosen threads; it has to run before any crash
 * is handled, because uncaughtException reads those fields. logAction feeds a shared, lock-guarded
 * action log that the dialog can add to the report. Within uncaughtException the steps run in this
 * order: write the log file, collect the dialog messages, run cleanup, build the report text, show
 * CrashCatcherDlg, then call System.exit(0).
 */
package melvotra.gui;

import static melvotra.Intl.__;

import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import melvotra.util.BoundedStack;
import melvotra.util.Win32Native;

/**
 * This class is used to catch exceptions and deal with them as nicely as
 * possible. When registered as the default exception handler, it will present
 * a GUI to the user allowing them to report the error to the developers.
 */
public class CrashCatcher implements Thread.UncaughtExceptionHandler {
    
    /**
     * Used to limit the action log to a reasonable size.
     */
    public static final int MAX_ACTIONLOG_SIZE = 20;
    
    /**
     * Bit flags for the opt argument of install; they can be OR-ed, e.g. OPT_AWT | OPT_ALL_THREADS
     * = 3 requests both.
     */
    public static final int OPT_AWT = 1; // install AWT exception handler
    public static final int OPT_ALL_THREADS = 2; // install all thread exception handler
    
    /**
     * Static because the AWT property names only the class, so every instance, however created,
     * reads the settings that install stored here.
     */
    private static String s_appName;
    private static String s_version;
    private static ICrashHandler s_handler; /// called to cleanup during crash process
    
    /**
     * Used to maintain a -finite- list of user actions for display with
     * the crash report.
     * (Max specified by MAX_ACTIONLOG_SIZE).
     */
    private static BoundedStack<ActionLogEntry> s_actionLog = new BoundedStack<ActionLogEntry>(MAX_ACTIONLOG_SIZE);
    
    /**
     * Dialog for the crash being handled; each call to uncaughtException replaces it.
     */
    private CrashCatcherDlg d_mainDlg;
    
    /**
     * Equivalent to calling install(appName, version, handler, OPT_AWT).
     */
    public static void install(final String appName, final String version, final ICrashHandler handler) {
        // Registers only the AWT event-thread handler; other threads are left untouched.
        install(appName, version, handler, OPT_AWT);
    }
    
    /**
     * Installs/Registers an uncaught exception handler.
     * 
     * @param appName Name of the application, will be displayed along with some
     * GUI strings, also used for the name of the crash log file.
     * 
     * @param version Version of the application, also written to the crash log.
     * 
     * @param handler Called to clean up the application and to get the log file directory.
     * 
     * @param opt OPT_AWT registers this class as the AWT exception handler,
     * OPT_ALL_THREADS installs it as the default handler for all threads.
     * 
     * @param customThreads Threads that get their own handler installed.
     */
    public static void install(final String appName, final String version, final ICrashHandler handler, int opt,
                               Thread... customThreads) {
        s_appName = appName;
        s_version = version;
        s_handler = handler;
        
        // test checks bits, so opt = 3 enables both this branch and the next one.
        if (test(opt, OPT_AWT)) {
            // Register this class as the handler for exceptions on the AWT event thread.
            System.setProperty("sun.awt.exception.handler", CrashCatcher.class.getName());
        }
        if (test(opt, OPT_ALL_THREADS)) {
            // The default handler applies to every thread that has no handler of its own.
            Thread.setDefaultUncaughtExceptionHandler(new CrashCatcher());
        }
        if (customThreads.length > 0) {
            // One shared instance serves all listed threads, so the synchronized uncaughtException
            // handles crashes in several of them one at a time.
            CrashCatcher crashCatcher = new CrashCatcher();
            for (Thread t : customThreads) {   
                t.setUncaughtExceptionHandler(crashCatcher);
            }
        }
    }
    
    /**
     * True only when every bit of flag is set in opt, e.g. test(3, OPT_ALL_THREADS) gives 3 & 2 =
     * 2, true, while test(1, OPT_ALL_THREADS) gives 0, false.
     */
    private static boolean test(int opt, int flag) {
        return (opt & flag) == flag;
    }
    
    /**
     * Records a user action with the current time; the dialog takes the same lock on s_actionLog
     * while reading, so logging from other threads cannot interleave with formatting.
     */
    public static void logAction(String text) {
        synchronized(s_actionLog) {
            s_actionLog.push( new ActionLogEntry(text) );
        }
    }
    
    /**
     * Used when handling exceptions caught "manually", e.g.:
     *      catch( Throwable e )
     *      {
     *          crashCatcher.handle(e);
     *      }
     * 
     * @param e the exception to report
     */
    public void handle(Throwable e) {
        // Passes a null thread; uncaughtException never reads the thread argument, so a manual
        // report behaves like an automatic one and also ends in System.exit.
        uncaughtException(null, e);   
    }

    /**
     * Synchronized so that crashes reaching this instance at the same time show one dialog after
     * another; apart from the ignored trace below, a run that completes ends in System.exit(0)
     * instead of returning.
     */
    @Override
    public synchronized void uncaughtException(Thread thread, Throwable e) 
    {
        StackTraceElement[] trace = e.getStackTrace();
        // Matches one specific trace, JComponent.repaint called from the file chooser pane's
        // selection repaint during a focus change; such throwables are printed to standard output
        // and dropped with no log, dialog or exit. The length check guarantees the four frames
        // exist before they are indexed.
        if (trace.length > 3 &&
            trace[0].getClassName().equals("javax.swing.JComponent") &&
            trace[0].getMethodName().equals("repaint") &&
            trace[1].getClassName().equals("sun.swing.FilePane$2") && 
            trace[1].getMethodName().equals("repaintListSelection") &&
            trace[2].getClassName().equals("sun.swing.FilePane$2") && 
            trace[2].getMethodName().equals("repaintSelection") &&
            trace[3].getClassName().equals("sun.swing.FilePane$2") &&
            (trace[3].getMethodName().equals("focusLost") || trace[3].getMethodName().equals("focusGained")))
        {
            // identify this "non-fatal" bug, and do nothing.
            System.out.println("Non fatal NPE: http://bugs.sun.com/bugdatabase/view_bug.do?bug_id=6561072");
            System.out.println("trace[3]: " + trace[3].getClassName() + trace[3].getMethodName());
            return;
        }
        
        // Written first, before cleanup or any GUI work, so the trace is on disk even if a later
        // step fails; null means writing failed and the log line is left out.
        final File logFile = writeLog(e);
        
        // Collects the messages shown in the crash dialog.
        ByteArrayOutputStream appOutputByteStream = new ByteArrayOutputStream();
        // Lines gathered here become the dialog: element 0 is the banner title, element 1 the
        // log-file line, and any lines that cleanup appends are listed below them.
        PrintStream appOutputPrintStream = new PrintStream(appOutputByteStream);
        appOutputPrintStream.append(String.format(__("%s has encountered an unknown error and must shut down."), s_appName));
        if (logFile != null) {
            // Uses the form label, colon, name so that splitFileAndLbl can later turn it into a
            // label and a clickable file button, e.g. "Log File: crash.log".
            appOutputPrintStream.append("\n" + __("Log File") + ": " + logFile.getName());
        }
        
        // Try to run the cleanup
        Application app = Application.getApp();
        // The handler receives the stream so its cleanup can add lines; a line in label: path form
        // that names an existing file is shown with a button that opens that file's folder.
        s_handler.cleanup(app, appOutputPrintStream);

        // When no Application exists, the dialog is created without an owner frame.
        JFrame parent = app != null ? app.getMainFrame() : null;

        // The full cause chain also goes to standard error, whether or not the log file could be
        // written.
        printStack(e, System.err);
        // Flushed so that every appended line has reached the byte buffer before it becomes the
        // dialog message.
        appOutputPrintStream.flush();
        // The report text is built apart from the log: the header plus e's own printStackTrace,
        // which is what gets previewed and posted.
        d_mainDlg = new CrashCatcherDlg( parent, appOutputByteStream.toString(), buildReport(e), logFile );
        // Apply the system proxy settings so the report can be sent.
        try {
            Win32Native.setJVMDefaultProxyProps(Win32Native.getProxyConfig());
        }
        catch(Throwable t) {
            // Any failure to read or apply the proxy settings is printed and ignored, so the
            // dialog still appears.
            t.printStackTrace();
        }
        // Blocks until a button hides the dialog or it is closed; the returned status is not used
        // because the process exits either way.
        d_mainDlg.doModal();
        
        System.exit(0);     // make sure we get out of here
    }
    
    // Prints the throwable and then its chain of causes.
    private void printStack(Throwable t, PrintStream out)
    {
        // Recursion stops at the end of the cause chain; Throwable.printStackTrace already lists
        // causes as "Caused by" sections, so each cause also appears again as its own full trace.
        if (t == null) {
            return;
        }
        t.printStackTrace(out);
        printStack(t.getCause(), out);
    }
    
    // Prints the throwable and then its chain of causes.
    private void printStack(Throwable t, PrintWriter pw)
    {
        // Same walk as the PrintStream variant; this one writes into the log file.
        if (t == null) {
            return;
        }
        t.printStackTrace(pw);
        printStack(t.getCause(), pw);
    }
    
    /**
     * Shared by the log file and the posted report, so both start with the application name, the
     * version and the local date and time of the crash.
     */
    private void writeHeader(PrintWriter pw) {
        pw.printf("%s Version: %s%n", s_appName, s_version);
        pw.printf("Date: %s%n", DateFormat.getDateTimeInstance().format(new Date()));
    }
    
    // Returns null if a problem is encountered.
    private File writeLog(Throwable e) 
    {
        // Any failure, whether in the handler's directory lookup, file creation or writing, is
        // caught and printed, and null tells the caller to leave the log line out of the dialog.
        try {
            PrintWriter pw;

            // Base name from the lowercased application name, e.g. "MyApp" gives "myapp_crash";
            // OutputLog.createLogFile receives it together with the ".log" extension.
            String baseFileName = String.format("%s_crash", s_appName.toLowerCase());
        
            // If log file location isnt specified, use the default log directory:
            String logFileDir = s_handler.getLogFileDir();
            // A null directory from the handler falls back to the per-application default.
            if (logFileDir == null) {
                logFileDir = OutputLog.getDefaultLogDir(s_appName);
            }
        
            File logFile = OutputLog.createLogFile(logFileDir, baseFileName, ".log");
            pw = new PrintWriter(logFile);
        
            writeHeader(pw);
            pw.println();
        
            printStack(e, pw);
            // Closed before returning, so all text is written when the dialog offers to open the
            // file.
            pw.close();
            
            return logFile;
        }
        catch(Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
    
    /**
     * Builds the text posted as the msg field and shown in the preview; unlike the log, causes are
     * not printed again separately.
     */
    private String buildReport(Throwable e) 
    {
        StringWriter report = new StringWriter();
        PrintWriter pw = new PrintWriter(report);
        
        writeHeader(pw);
        pw.println();
        pw.println("Stack Trace: ");
        e.printStackTrace(pw);
        
        return report.toString();
    }
    
    /**
     * Splits a "label: filename" line at the first colon.
     * 
     * @param fileAndLbl the line to split
     * @return 0: label 1: (filename), both empty if the line can't be split
     */
    private static String[] splitFileAndLbl(String fileAndLbl)
    {   
        // Splits at the first colon, so a Windows path after the label stays whole, e.g. "Saved:
        // C:\data\run.txt" gives "Saved" and "C:\data\run.txt".
        final int colonIdx = fileAndLbl.indexOf(':');
        // If there is no colon or its the first or last character return "" indicating no filename exists.
        if(colonIdx == -1 || colonIdx == 0 || colonIdx == fileAndLbl.length() - 1) {
            return new String[] {"",""};
        }
        
        final String label = fileAndLbl.substring(0, colonIdx).trim();
        final String name = fileAndLbl.substring(colonIdx + 1).trim();
        
        // Catches a label or name made only of spaces, e.g. "  : x" has an empty label after
        // trimming, so both parts come back empty.
        if (label.isEmpty() || name.isEmpty())
            return new String[] {"",""};

        return new String[] { label, name };
    }

    /**
     * Pairs an action text with its creation time in milliseconds since the epoch; formatActionLog
     * shows only the time of day.
     */
    private static class ActionLogEntry {
        public final String action;
        public final long date;
        public ActionLogEntry(String action) {
            this.action = action;
            date = System.currentTimeMillis();
        }
    }
    
    /**
     * White banner that draws the error icon and a bold title; its minimum, preferred and maximum
     * sizes are all set to 460 by 50.
     */
    private static class TopBanner extends guiPanel {
        private String d_title;
        private Icon d_icon;
        
        public TopBanner() {
            setOpaque( true );
            setBackground( Color.WHITE );
            setMinimumSize( new Dimension( 460, 50 ) );
            setPreferredSize( new Dimension( 460, 50 ) );
            setMaximumSize( new Dimension( 460, 50 ) );
            d_title = null;           
            d_icon = null;
        }
        
        public void setTitle(String title) {
            d_title = title;    
        }

        public void setIcon(Icon icon) {
            d_icon = icon;
        }

        @Override
        public void paintComponent( Graphics g ) 
        {
            super.paintComponent( g );
            
            Graphics2D g2 = (Graphics2D)g;
            
            // The icon is centered vertically and indented by half its own width.
            if (d_icon != null) {
                final int w = d_icon.getIconWidth();
                final int h = d_icon.getIconHeight();
                final int y = (getHeight() - h) / 2;
                final int x = w / 2;
                d_icon.paintIcon(this, g2, x, y);
            }
            
            // Setup the first app-info string.
            g2.setFont(getFont());    
            // The width and height of "M" serve as the unit for placing the title.
            Rectangle2D bounds = g2.getFontMetrics().getStringBounds("M", g2);
            g2.setColor(Color.BLACK);
            // The title starts two M widths plus one and a half icon widths from the left, e.g. M
            // 10 wide and icon 32 wide give x1 = 20 + 48 = 68; the height is cut to int before the
            // 5/2 scaling, so 15.6 becomes 15 and y1 = 75 / 2 = 37.
            final int x1 =  (int)( bounds.getWidth() * 2.0 + d_icon.getIconWidth() * 1.5 );
            final int y1 = (int)bounds.getHeight() * 5/2;
            g2.setFont( getFont().deriveFont( Font.BOLD ) );
            g2.drawString( d_title, x1, y1 );
        }
    }
    
    /**
     * A dialog used to display the contents of the error report.
     */
    public class ShowErrorReportDlg extends guiDialog
    {
        /**
         * @param report the error report text
         */
        public ShowErrorReportDlg( JFrame parent, final String report)
        {
            super( parent, __("Error Report"), OK);
            JTextArea reportTextArea = new JTextArea();
            reportTextArea.setText( report );
            reportTextArea.setEditable( false );
            // The caret moves to the start so the scroll view opens at the top of the report and
            // not at the end of the inserted text.
            reportTextArea.setCaretPosition(0);
            JScrollPane scrollPane = new JScrollPane( reportTextArea );
            setPreferredSize( new Dimension( 700, 500 ));
            setResizable( true );

            GridBagHelper gbh = new GridBagHelper( getDialogPane(), true, 1, 1 );
            gbh.addRow( scrollPane, new double[] {1.0, 1.0} );        
        }
    }
    
    /**
     * Opens a file or folder with the desktop's associated application; used for the log file and
     * for the folders of files named in cleanup lines.
     */
    private static class OpenFileAction implements ActionListener {
        private final File d_file;
        public OpenFileAction( File file ) {
            d_file = file;
        }
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            if (Desktop.isDesktopSupported()) {
                try {
                    Desktop desk = Desktop.getDesktop();
                    desk.open( d_file );
                }
                catch( IOException ex ) {
                    // An IOException, such as one from a file with no associated application, is
                    // only printed; the user sees nothing.
                    ex.printStackTrace();
                }
            }
            else {
                JOptionPane.showMessageDialog(null, __("Unable to open file."), __("Error"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Modal dialog built from the message lines of uncaughtException; one button posts the report
     * and then hides the dialog, the other only hides it, and doModal returns OK or CANCEL to
     * match.
     */
    public class CrashCatcherDlg extends JDialog
    {
        /**
         * Values returned by doModal; the -1 set in the constructor is overwritten by doModal
         * before the dialog is shown.
         */
        public static final int OK = 1;
        public static final int CANCEL = 8;
        
        private final File d_file;
        private final JFrame d_owner;
        private JButton d_reportBtn;
        private JButton d_cancelBtn;
        private String[] d_messages;
        private String d_comments;
        private String d_replyAddr;
        private String d_report;
        /**
         * Recipient sent as the to field of the posted form; the crashcatcher.reportTo setting
         * names it.
         */
        private String d_to;
        private final guiTextField d_replyTextField;
        private final guiCheckBox d_includeActionHistory;
        private final JTextArea d_commentBox;
        private int d_status;
        
        public CrashCatcherDlg( JFrame parent, String message, String report, File file )
        {
            super( parent, String.format(__("%s Error"), s_appName) );
            this.setResizable( true );
            d_owner = parent;
            d_file = file;
            // Element 0 becomes the banner title and, when a log file was written, element 1 is
            // parsed as the log-file line.
            d_messages = message.split("\n");
            d_report = report;
            d_status = -1;
            d_to = System.getProperty("crashcatcher.reportTo", "support@vendor.example");

            final Container contentPane = getContentPane();
            contentPane.setLayout( new GridBagLayout() );

            final TopBanner topPanel = new TopBanner();
            topPanel.setTitle( d_messages[0] );
            topPanel.setIcon( UIManager.getIcon( "OptionPane.errorIcon" ) );
            
            // A line that can't be split yields empty parts, giving a bare ":" label and an empty
            // button.
            String[] parts = splitFileAndLbl(d_file != null ? d_messages[1] : "");
            guiLabel logLabel = new guiLabel( parts[0] + ":" + " ");
            HTMLBtn logBtn = new HTMLBtn(parts[1].trim());
            // Clicking opens d_file itself, whatever text the button shows.
            logBtn.addActionListener( new OpenFileAction(d_file) );

            d_reportBtn = new JButton(__("Send Error Report"));
            d_cancelBtn = new JButton(__("Don't Send"));
            d_commentBox = new JTextArea();
            d_commentBox.setLineWrap( true );
            d_commentBox.setWrapStyleWord( true );
            d_commentBox.setRows( 5 );
            JScrollPane boxScroller = new JScrollPane( d_commentBox );
            d_replyTextField = new guiTextField();
            // Checked by default; it is added to the layout only when the action log has entries.
            d_includeActionHistory = new guiCheckBox(__("Include action history"), true);
            HTMLBtn viewDetailsBtn = new HTMLBtn(__("click here."));
            // The preview assembles the reply address, comment, action history and report, in that
            // order, from the current field values, each section followed by a blank line; it
            // mirrors the content that sendReport posts, although the real post sends these as
            // separate fields.
            viewDetailsBtn.addActionListener( new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {
                    // Builds a preview of the report contents.
                    StringBuffer buffer = new StringBuffer();
                    final String userComments = d_commentBox.getText();
                    final String userReplyAddr = d_replyTextField.getText();
                    if (!userReplyAddr.isEmpty())
                        buffer.append(__("Reply Address: ") + userReplyAddr + "\n\n");
                    if (!userComments.isEmpty())
                        buffer.append(__("User Comment: ")+ userComments + "\n\n");
                    // Empty when the box is unchecked or the log has no entries, and then the
                    // section is skipped.
                    final String actionHistory = d_includeActionHistory.isSelected() ? formatActionLog() : ""; 
                    if (!actionHistory.isEmpty()) {
                        buffer.append(actionHistory);
                        buffer.append("\n\n");
                    }
                    buffer.append(d_report);
                    // The modal preview is owned by the main frame, not by this dialog.
                    new ShowErrorReportDlg(d_owner, buffer.toString()).doModal();
                }
            });
            
            guiPanel btnPnl = new guiPanel();
            GridBagHelper gbh = new GridBagHelper( btnPnl );
            gbh.addRow( d_reportBtn, d_cancelBtn );
            
            // ---- Main panel with the crash messages
            guiPanel mainPanel = new guiPanel();
            GridBagHelper gba = new GridBagHelper( mainPanel );
            
            if (d_file != null)
                gba.addRow(logLabel, logBtn, 1.0, GridBagConstraints.NONE);
            // The elements after the log-file line are lines added by cleanup; a label: path pair
            // naming an existing file that has a parent folder becomes a button opening that
            // folder, and anything else is shown as plain text.
            for (int i = d_file != null ? 2 : 1; i < d_messages.length; i++) {
                String msg = d_messages[i];
                boolean handled = false;
                String[] key_val = splitFileAndLbl(msg);
                if (!key_val[0].isEmpty() && !key_val[1].isEmpty()) {
                    final String key = key_val[0] + ":";
                    final String value = key_val[1];
                    File msgFile = new File(value);
                    // isFile is false for directories and missing paths, so such lines stay plain
                    // text.
                    if (msgFile.isFile() && msgFile.getParentFile() != null) {
                        HTMLBtn folderBtn = new HTMLBtn(msgFile.getAbsolutePath());
                        folderBtn.addActionListener( new OpenFileAction(msgFile.getParentFile()) );
                        gba.addRow(key, folderBtn, 1.0, GridBagConstraints.NONE);
                        handled = true;
                    }
                }
                if (!handled) {
                    gba.addRow(msg, GridBagConstraints.NONE);
                }
            }

            gba.addRowSpace(2);
            gba.addRow(__("What were you doing at the time of the crash?"), GridBagConstraints.NONE);
            gba.addRow(boxScroller, new double[] {1.0,1.0}, new int[] {0,1});
            
            // Same lock as logAction, so the size check sees a consistent log.
            synchronized(s_actionLog) {
                if (s_actionLog.size() > 0)
                    gba.addRow(d_includeActionHistory, GridBagConstraints.NONE);
            }
            
            gba.addRowSpace(2);
            gba.addRow(__("Please enter your email address to help us fix this bug."), GridBagConstraints.NONE);
            gba.addRow(__("Reply address:"), 3, d_replyTextField, 1.0, GridBagConstraints.NONE);
            gba.addRowSpace(2);
            gba.addRow(__("To see what data this error report contains, "), 5, viewDetailsBtn, 1.0, GridBagConstraints.NONE);
            
            guiPanel bottomPanel = new guiPanel();
            GridBagHelper gbc = new GridBagHelper( bottomPanel, true );
            gbc.addRow( mainPanel, new double[] {1.0, 1.0} );
            gbc.addRowSpace( 2 );
            gbc.addRow( btnPnl, GridBagHelper.Anchor.RIGHT );

            GridBagHelper gb2 = new GridBagHelper( contentPane );
            gb2.addFilledRow( topPanel );
            gb2.pushSpacing( 0, 0 );
            gb2.addFilledRow( new guiSeparator() );
            gb2.popSpacing();
            gb2.addRow( bottomPanel, new double[] {1.0, 1.0} );
            
            // Posting runs on the event thread before the dialog hides, so the dialog stays up
            // while the request runs; the outcome message appears after hiding.
            d_reportBtn.addActionListener(new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {
                    boolean bSent = sendReport();
                    d_status = OK;
                    setVisible(false);
                    if (bSent )
                        JOptionPane.showMessageDialog(null, __("Error report sent."), __("Reporting Finished"), JOptionPane.INFORMATION_MESSAGE);
                    else
                        JOptionPane.showMessageDialog(null, __("Problem sending error report."), __("Error Reporting"), JOptionPane.ERROR_MESSAGE);
                }
            });
            d_cancelBtn.addActionListener(new ActionListener() {
                public void actionPerformed( ActionEvent ae ) {
                    // Records CANCEL and hides the dialog; nothing is posted.
                    d_status = CANCEL;
                    setVisible(false);
                }
            });
        }
        
        /**
         * Returns an empty string when the log has no entries, and callers use that to skip the
         * section.
         */
        private String formatActionLog() {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            final PrintWriter pw = new PrintWriter(byteStream);
            synchronized(s_actionLog) {
                if (s_actionLog.size() > 0) {
                    pw.println( "Action History:" );
                    // One Date object is reused for every entry by resetting its time.
                    Date timeValue = new Date(0);
                    final DateFormat timeFormatter = DateFormat.getTimeInstance();
                    final List<ActionLogEntry> entries = s_actionLog.toList();
                    // Walks the list from its last index down to 0, writing a newline between
                    // entries but not after the final one.
                    for (int i = entries.size()-1; i >= 0; --i) {
                        ActionLogEntry entry = entries.get(i);
                        timeValue.setTime(entry.date);
                        pw.printf("\t%s: %s", timeFormatter.format(timeValue), entry.action);
                        if (i != 0)
                            pw.println();
                    }
                }
            }
            pw.flush();
            return byteStream.toString();
        }
        
        /**
         * CANCEL is the default, so closing the window without pressing a button still returns
         * CANCEL; setVisible(true) on a modal dialog blocks until a button listener hides it.
         */
        public int doModal() {
            d_status = CANCEL;
            this.setSize(this.getPreferredSize());
            this.setModal(true);
            
            this.setLocationRelativeTo( this.getParent() );
            this.setVisible(true); // block this thread until user makes choice

            return d_status;
        }

        public boolean sendReport() 
        {   
            // The comment text and, when chosen, the action history are merged into one comment
            // field with a blank line between them, e.g. "saving" plus history gives
            // "saving\n\nAction History:...", while an empty comment gives the history alone.
            d_comments = d_commentBox.getText();
            
            if (d_includeActionHistory.isSelected()) {
                String actionHistory = formatActionLog();
                if (!actionHistory.isEmpty()) {
                    if (!d_comments.isEmpty())
                        d_comments += "\n\n";
                    d_comments += actionHistory;
                }
            }
                
            // The from field is sent only when the reply field holds non-blank text; otherwise
            // d_replyAddr keeps its earlier value, null on the first send.
            if( d_replyTextField.getValue().trim().equals("") == false ) {
                d_replyAddr = d_replyTextField.getText();
            }
            try {
                // Construct data
                String data = URLEncoder.encode("to","UTF-8") + "=" + URLEncoder.encode(d_to, "UTF-8");
                // Every name and value is form-encoded as UTF-8, so the body is plain ASCII and
                // the writer's default charset does not change it.
                data += "&" + URLEncoder.encode("appname", "UTF-8") + "=" + URLEncoder.encode(s_appName,"UTF-8");
                data += "&" + URLEncoder.encode("msg", "UTF-8") + "=" + URLEncoder.encode(d_report, "UTF-8");
                data += "&" + URLEncoder.encode("comment", "UTF-8") + "=" + URLEncoder.encode(d_comments, "UTF-8"); 
                if( d_replyAddr != null ) {
                    data += "&" + URLEncoder.encode("from", "UTF-8") + "=" + URLEncoder.encode(d_replyAddr,"UTF-8");
                }
            
                // Send data
                URL url = new URL(System.getProperty("crashcatcher.reportUrl", "https://vendor.example/bug_report.php"));
                URLConnection conn = url.openConnection();
                // Marks the connection as having a request body; for HTTP this makes the request a
                // POST.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();

                // Get the response
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                // Reading the response completes the exchange; its lines are echoed to standard
                // output and not checked, so any reply counts as success.
                while ((line = rd.readLine()) != null) {
                    System.out.println(line);
                }
                wr.close();
                rd.close();
                return true;
            }
            catch( Exception ex ) {
                // Any failure, including encoding, connection or response errors, is printed and
                // returned as false, which the button listener turns into an error message.
                ex.printStackTrace();           
                return false;
            }
            
        }
    }
    
}
