/*
 * Takes an exclusive file lock on a named file in the app's files directory, so separate processes
 * can serialize work on it. acquire opens the file read-write, blocks in FileChannel.lock until
 * the lock is granted and returns a holder of the channel and lock. On an IOException or Error it
 * closes any open channel and returns null instead of throwing. Callers must check for null and
 * call release when done.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class CrossProcessLock {
    public static final String TAG = "CrossProcessLock";
    public final FileChannel channel;
    public final FileLock lock;

    public CrossProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    public static CrossProcessLock acquire(Context context, String lockName) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;

        try {
            // Mode "rw" creates the file if it does not exist yet.
            File file = new File(context.getFilesDir(), lockName);
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

                    fileChannel = randomAccessFile.getChannel();
                    try {
                        // Blocks until no other process holds an overlapping lock on the file.
                        fileLock = fileChannel.lock();
                    } catch (IOException | Error iOException) {
                        if (fileLock != null) {
                            try {
                                fileLock.release();
                            } catch (IOException iOException2) {
                            }
                        }
                        // Any failure yields null after the channel is closed; errors from close
                        // are swallowed.
                        if (fileChannel == null) return null;
                        try {
                            fileChannel.close();
                            return null;
                        } catch (IOException iOException2) {
                            return null;
                        }
                    }
                    return new CrossProcessLock(fileChannel, fileLock);
        } catch (IOException | Error iOException) {
            // If the file could not be opened there is no channel, so null is returned without
            // closing anything.
            if (fileChannel == null) return null;
            try {
                fileChannel.close();
                return null;
            } catch (IOException iOException3) {
                return null;
            }
        }
    }

    public void release() {
        try {
            // Frees the lock first, then closes the channel; any IOException is ignored.
            lock.release();
            channel.close();
        } catch (IOException iOException) {

        }
    }
}
