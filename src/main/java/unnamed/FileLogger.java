/*
 * Writes formatted log lines to files in one directory. The Builder fills in a default file name
 * generator, backup strategy, clean strategy, formatter and writer for anything left unset, and
 * the constructor creates the directory. printLog first decides whether a new file is needed, and
 * deletes files chosen by the clean strategy whenever it opens one. It then backs up and reopens
 * the file when the backup strategy asks, and finally formats and writes the line. LogWriterThread
 * drains a blocking queue of LogEvent objects into printLog one at a time.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FileLogger implements Logger {
    public final FileNameGenerator fileNameGenerator;
    public final String logDir;
    public final BackupStrategy backupStrategy;
    public final CleanStrategy cleanStrategy;
    public Formatter formatter;
    public LogWriter logWriter;
    public volatile LogWriterThread writeThread;

    public static class LogEvent {
        public long timeMillis;
        public int level;
        public String tag;
        public String message;
    }

    public static void writeLogFromQueue(FileLogger logger, long timeMillis, int level, String tag,
            String message) {
        logger.printLog(timeMillis, level, tag, message);
    }

    public FileLogger(Builder builder) {
        this.logDir = builder.logDir;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.backupStrategy = builder.backupStrategy;
        this.cleanStrategy = builder.cleanStrategy;
        this.formatter = builder.formatter;
        this.logWriter = builder.logWriter;
        // The Runnable is created here, but the constructor does not run it.
        this.writeThread = new LogWriterThread();
        ensureLogDirExists();
    }

    public class LogWriterThread implements Runnable {
        public volatile boolean running;
        public BlockingQueue<LogEvent> queue = new LinkedBlockingQueue<LogEvent>();

        @Override
        public void run() {
            try {
                while (true) {
                    LogEvent event;
                    // take blocks until an event arrives; an interrupt while waiting ends the loop
                    // through the catch below.
                    event = queue.take();
                    if (event == null) return;
                    // Events are written in queue order on the draining thread, one printLog call
                    // each.
                    FileLogger.writeLogFromQueue(FileLogger.this, event.timeMillis,
                            event.level, event.tag, event.message);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // running is cleared while holding the Runnable's own lock once the loop has
                // ended.
                synchronized (this) {
                    running = false;
                }
            }
        }
    }

    public final void ensureLogDirExists() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            // Creates any missing parent directories as well; an existing directory is left alone.
            dir.mkdirs();
        }
    }

    public final void deleteExpiredFiles() {
        File dir = new File(logDir);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // cleaned.
        if (files == null) {
            return;
        }
        for (File file : files) {
            boolean needClean = cleanStrategy.shouldClean(file);
            if (needClean) {
                file.delete();
            }
        }
    }

    public final void printLog(long timeMillis, int level, String tag, String message) {
        String nowFileName = logWriter.getFileName();
        boolean logFileIsAvaiable = logWriter.isFileValid();
        // A new file name is sought when no file name is recorded, the open file is no longer
        // valid, or the generator's isChangeFileName returns true.
        boolean needCreateLogFile = nowFileName == null || !logFileIsAvaiable
                || fileNameGenerator.isChangeFileName();
        if (needCreateLogFile) {
            String newFileName = fileNameGenerator.generateFileName(level, System.currentTimeMillis());
            // A blank generated name drops this one message with a warning instead of creating a
            // file.
            if (newFileName == null || newFileName.trim().length() == 0) {
                InternalLogger.getInstance().warn("File name should not be empty, ignore log: " + message);
                return;
            }
            boolean fileNameChanged = !newFileName.equals(nowFileName);
            // Example: an open, valid file with the same generated name is kept. A different name,
            // or an invalid file even with the same name, closes the writer, runs cleanup and
            // creates the new file.
            if (fileNameChanged || !logFileIsAvaiable) {
                logWriter.close();
                deleteExpiredFiles();
                boolean isFileCreateSuccess = logWriter.createFile(new File(logDir, newFileName));
                if (isFileCreateSuccess) {
                    nowFileName = newFileName;
                } else {
                    // If the file cannot be created, this message is dropped.
                    return;
                }
            }
        }
        File logFile = logWriter.getLogFile();
        // Checked on every write, including right after a new file was opened.
        if (backupStrategy.shouldBackup(logFile)) {
            logWriter.close();
            LogFileUtils.backup(logFile, backupStrategy);
            // The file is recreated under nowFileName, which is either the newly created name or
            // the writer's current one.
            boolean isFileCreateSuccess = logWriter.createFile(new File(logDir, nowFileName));
            if (!isFileCreateSuccess) {
                return;
            }
        }
        CharSequence log = formatter.format(timeMillis, level, tag, message);
        logWriter.write(log.toString());
    }

    public static class Builder {
        public String logDir;
        public FileNameGenerator fileNameGenerator;
        public BackupStrategy backupStrategy;
        public CleanStrategy cleanStrategy;
        public Formatter formatter;
        public LogWriter logWriter;

        public Builder(String logDir) {
            this.logDir = logDir;
        }

        public Builder setFileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder setBackupStrategy(LegacyBackupStrategy backupStrategy) {
            // A legacy strategy that is not already a BackupStrategy is wrapped in an adapter, so
            // the cast below holds in both cases.
            if (!(backupStrategy instanceof BackupStrategy)) {
                backupStrategy = new LegacyBackupStrategyAdapter(backupStrategy);
            }
            this.backupStrategy = (BackupStrategy) backupStrategy;
            LogFileUtils.checkStrategy(this.backupStrategy);
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        @Deprecated
        public Builder setLegacyFormatter(final LegacyFormatter formatter) {
            // The adapter drops the timestamp, because the legacy formatter takes only level, tag
            // and message.
            return setFormatter(new Formatter() {
                @Override
                public CharSequence format(long timeMillis, int level, String tag, String message) {
                    return formatter.format(level, tag, message);
                }
            });
        }

        public FileLogger build() {
            // Defaults fill only null fields, so anything set earlier on the builder is kept.
            applyDefaults();
            return new FileLogger(this);
        }

        public final void applyDefaults() {
            if (fileNameGenerator == null) {
                fileNameGenerator = DefaultComponents.defaultFileNameGenerator();
            }
            if (backupStrategy == null) {
                backupStrategy = DefaultComponents.defaultBackupStrategy();
            }
            if (cleanStrategy == null) {
                cleanStrategy = DefaultComponents.defaultCleanStrategy();
            }
            if (formatter == null) {
                formatter = DefaultComponents.defaultFormatter();
            }
            if (logWriter == null) {
                logWriter = DefaultComponents.defaultLogWriter();
            }
        }
    }
}
