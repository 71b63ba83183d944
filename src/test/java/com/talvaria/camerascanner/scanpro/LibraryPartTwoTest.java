/*
 * Exercises the media sample queue, byte pool, bit reader, long list, track choice, small runnable
 * tasks, a null-checked value class, a field encoder and view constraints directly on the JVM,
 * without an Android runtime. Each test builds its objects, drives them through their public calls
 * and asserts on exposed fields as well as return values. The queue tests depend on call order:
 * setUpstreamFormat must come before commitSample, and reads move a shared read position that
 * discardTo and advanceReadAndGetOffset also move.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzhs;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import unnamed.*;

/** Library parts (media queue and buffers, tasks, exceptions) on a plain JVM. */
public class LibraryPartTwoTest {

    /**
     * One format instance is shared by both queue tests, so assertSame can check that the queue
     * hands back the very object it was given.
     */
    private final zzhs format = new zzhs(1000, 640, 360, 0);

    @Test
    public void sampleQueueReadsSamplesBackInOrderAndMovesOnDiscard() {
        SampleMetadataQueue queue = new SampleMetadataQueue();
        // The first call reports a change of format; passing the same format again returns false.
        assertTrue(queue.setUpstreamFormat(format));
        assertFalse(queue.setUpstreamFormat(format));
        queue.commitSample(500, 0, 0, 5, null); // dropped: no keyframe yet
        queue.commitSample(1000, 1, 0, 10, null);
        queue.commitSample(2000, 0, 10, 20, null);
        queue.commitSample(3000, 1, 30, 5, null);
        queue.commitSample(4000, 0, 35, 7, null);
        // Four of the five commits are counted, because the flag-0 sample at 500 came before any
        // flag-1 sample.
        assertEquals(4, queue.queuedSamples);

        FormatSlot slot = new FormatSlot();
        SampleBuffer buffer = new SampleBuffer();
        buffer.data = ByteBuffer.allocate(1);
        SampleExtras extras = new SampleExtras();
        // A new downstream format is handed out first, without consuming a sample.
        assertEquals(-5, queue.readData(slot, buffer, false, false, null, extras));
        assertSame(format, slot.format);
        // Once the reader passes the format it already holds, the call returns -4 and fills buffer
        // and extras from the oldest sample: time 1000, flags 1, offset 0, size 10, and a next
        // offset of 0 + 10.
        assertEquals(-4, queue.readData(slot, buffer, false, false, format, extras));
        assertEquals(1000, buffer.timeUs);
        assertEquals(1, buffer.flags);
        assertEquals(10, extras.size);
        assertEquals(0, extras.offset);
        assertEquals(10, extras.nextOffset);

        // Discarding stops at the last keyframe at or before the time.
        assertEquals(-1, queue.discardTo(1500, false));
        // With samples at 1000 to 4000, both 1500 and 9000 return -1. For 3500 the keyframe at
        // 3000 is found and its offset 30 is returned, which leaves the 3000 and 4000 samples.
        assertEquals(-1, queue.discardTo(9000, false));
        assertEquals(30, queue.discardTo(3500, false));
        assertEquals(2, queue.queuedSamples);
        // Skipping the rest of the queue returns the end of the last sample, 35 + 7 = 42.
        assertEquals(42, queue.advanceReadAndGetOffset());
        assertFalse(queue.hasReadableSamples());
        // When nothing is readable and the fourth argument is true, the call still returns -4 and
        // sets the buffer flags to 4.
        assertEquals(-4, queue.readData(slot, buffer, false, true, format, extras));
        assertEquals(4, buffer.flags);
        assertEquals(4000, queue.getLargestQueuedTimestampUs());
    }

    @Test
    public void sampleQueueGrowsWithTheOldestUnreadSampleFirst() {
        SampleMetadataQueue queue = new SampleMetadataQueue();
        // A sample committed before any upstream format throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> queue.commitSample(0, 1, 0, 1, null));
        queue.setUpstreamFormat(format);
        FormatSlot slot = new FormatSlot();
        SampleBuffer buffer = new SampleBuffer();
        buffer.data = ByteBuffer.allocate(1);
        SampleExtras extras = new SampleExtras();
        // Ten samples are committed and read one at a time, so the read position is not at the
        // start of storage when growth happens.
        for (int i = 0; i < 10; i++) {
            queue.commitSample(i, 1, i, 1, null);
            queue.readData(slot, buffer, false, false, format, extras);
        }
        for (int i = 10; i < 1010; i++) {
            queue.commitSample(i, 1, i, 1, null);
        }
        // After 1010 commits and 10 reads, capacity is 2000 and 1000 samples count as queued; they
        // must read back as times 10 to 1009 in commit order.
        assertEquals(2000, queue.capacity);
        assertEquals(1000, queue.queuedSamples);
        for (int i = 10; i < 1010; i++) {
            queue.readData(slot, buffer, false, false, format, extras);
            assertEquals(i, buffer.timeUs);
        }
    }

    @Test
    public void poolBitReaderAndLongList() {
        ByteArrayPool pool = new ByteArrayPool();
        // Each obtain returns a 65536-byte array, and getAllocatedBytes counts only the arrays
        // currently handed out.
        PooledBuffer first = pool.obtain();
        pool.obtain();
        assertEquals(65536, first.data.length);
        assertEquals(2 * 65536, pool.getAllocatedBytes());
        pool.recycle(first);
        assertEquals(1, pool.pooledCount);
        assertEquals(65536, pool.getAllocatedBytes());
        // A recycled buffer is handed back again rather than a new one being allocated.
        assertSame(first, pool.obtain());
        // Recycling a buffer that the pool never handed out throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> pool.recycle(new PooledBuffer(new byte[3])));
        // With a target of four buffers and one buffer still out, trim empties the pooled list.
        pool.setTargetSize(4 * 65536);
        pool.recycle(first);
        pool.trim();
        assertEquals(0, pool.pooledCount);

        // The bytes give the bit stream 1011 0011 0101 1100, read most significant bit first.
        BitReader reader = new BitReader(new byte[] {(byte) 0xB3, (byte) 0x5C});
        assertEquals(0b101, reader.readBits(3));
        // Reads continue across the byte boundary: bits 3 to 9 are 1001101, and the last 6 bits
        // are 011100.
        assertEquals(0b1001101, reader.readBits(7));
        assertEquals(0b011100, reader.readBits(6));

        LongArrayList list = new LongArrayList();
        for (long i = 0; i < 33; i++) {
            list.add(i * 3);
        }
        assertEquals(96, list.get(32));
        // Index 33 equals the size and is rejected; the message gives both the index and the size.
        IndexOutOfBoundsException error = assertThrows(IndexOutOfBoundsException.class, () -> list.get(33));
        assertEquals("Invalid index 33, size is 33", error.getMessage());
    }

    @Test
    public void trackGroupSortsByBitrateAndFindsEachTrack() {
        zzhs low = new zzhs(100, -1, -1, 0);
        zzhs high = new zzhs(300, -1, -1, 0);
        zzhs mid = new zzhs(200, -1, -1, 0);
        FormatGroup group = new FormatGroup(low, high, mid);
        // Track choice sorts the chosen formats by the first constructor value, highest first:
        // 300, 200, 100. That makes trackIndices {1, 2, 0}.
        BaseTrackChoice selection = new BaseTrackChoice(group, 0, 1, 2) {};
        assertEquals(3, selection.getLength());
        assertSame(high, selection.getFormat(0));
        assertSame(low, selection.getFormat(2));
        assertArrayEquals(new int[] {1, 2, 0}, selection.trackIndices);
        BaseTrackChoice same = new BaseTrackChoice(group, 2, 1, 0) {};
        // The hash is taken after sorting, so choosing the same tracks in another order gives the
        // same hash.
        assertEquals(selection.hashCode(), same.hashCode());
        // A choice with no track indices throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new BaseTrackChoice(group) {});
    }

    @Test
    public void tasksRunWhatTheyWrap() throws Exception {
        ItemDispatcher dispatcher = new ItemDispatcher();
        QueuedItem item = new QueuedItem();
        // Running the task puts the item on the dispatcher's pending queue.
        new QueuePutTask(dispatcher, item).run();
        assertSame(item, dispatcher.pending.poll());

        // Running the deferred task closes the request's connection, and the test reads this from
        // the closed flag.
        DisconnectRequest request = new DisconnectRequest(new DisconnectRequest.Connection());
        new DeferredDisconnectTask(request).run();
        assertTrue(request.connection.closed.get());

        // A task run from the queue hands the queue on to its next task when done.
        List<Runnable> submitted = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The executor here only records what it is given, so the test controls when each
        // submitted runnable runs.
        TaskQueue tasks = new TaskQueue(submitted::add);
        tasks.execute(() -> ran.add("a"));
        tasks.execute(() -> ran.add("b"));
        // The second task is submitted only once the first has run, and after the last task the
        // active slot is cleared to null.
        submitted.get(0).run();
        assertEquals(2, submitted.size());
        submitted.get(1).run();
        assertEquals(Arrays.asList("a", "b"), ran);
        assertNull(tasks.active);

        StateMonitor monitor = new StateMonitor();
        List<Boolean> states = new ArrayList<>();
        // The first listener throws, yet the second one is still notified when the dispatch goes
        // ahead.
        monitor.listeners.add(active -> {
            throw new RuntimeException("ignored");
        });
        monitor.listeners.add(states::add);
        // Dispatch does nothing until ready is set. Once ready, it sends false to every listener
        // and clears active.
        monitor.active = true;
        new ListenerDispatchTask(monitor).run();
        assertTrue(states.isEmpty()); // not ready yet
        monitor.ready = true;
        new ListenerDispatchTask(monitor).run();
        assertEquals(Arrays.asList(false), states);
        assertFalse(monitor.active);

        // A one-hour delay keeps the task from running before the cancel, and the executor is shut
        // down afterwards so its thread does not outlive the test.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        new FutureCanceller(future).onEvent(new CancellationEvent());
        assertTrue(future.isCancelled());
        executor.shutdown();

        // A null constructor argument is accepted, and complete marks the wrapped task source as
        // done.
        IntentTaskSource source = new IntentTaskSource(null);
        source.complete();
        assertTrue(source.taskSource.isDone());
    }

    @Test
    public void influenceRejectsANullIdOrChannel() {
        // Each null-check message names the parameter that was null.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> new Influence(null, InfluenceChannel.IAM));
        assertTrue(error.getMessage().contains("influenceId"));
        error = assertThrows(NullPointerException.class, () -> new Influence("id", null));
        assertTrue(error.getMessage().contains("channel"));
    }

    @Test
    public void telephonyEncoderWritesBothFields() throws Exception {
        FieldEncoderContext context = new FieldEncoderContext();
        // The encoder adds both values to the context's field map under these names, and the map's
        // string form shows networkType before mobileSubtype.
        TelephonyInfoEncoder.INSTANCE.encode(new NetworkConnectionInfo(NetworkType.WIFI, MobileSubtype.LTE), context);
        assertEquals("{networkType=WIFI, mobileSubtype=LTE}", context.fields.toString());
    }

    @Test
    public void viewConstraintsCheckEachFlagGroup() {
        ViewConstraints constraints = new ViewConstraints();
        // With flags 0 no group is checked, so these bounds are satisfied.
        constraints.left = 0;
        constraints.top = 100;
        constraints.right = 10;
        constraints.bottom = 50;
        assertTrue(constraints.isSatisfied());
        // With these groups on, the bounds are 10 >= 0 and 50 < 100, so both checks pass.
        constraints.flags = 0x3 | 0x4000; // right >= left, bottom < top
        assertTrue(constraints.isSatisfied());
        // Setting right to -5 breaks -5 >= 0, which fails the check.
        constraints.right = -5;
        assertFalse(constraints.isSatisfied());
    }
}
