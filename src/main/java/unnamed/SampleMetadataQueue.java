/*
 * Keeps per-sample metadata (offset, size, timestamp, flags, crypto data, format) in parallel
 * arrays used as a circular buffer. commitSample writes at writeIndex. readData and the discard
 * methods consume from readIndex. queuedSamples counts the entries between them. The buffer starts
 * with 1000 slots and grows by 1000 whenever it fills. The queue also tracks the current upstream
 * format, which must be set before samples are committed, and the largest read and queued
 * timestamps. Every public method is synchronized on the queue, so calls from different threads
 * are serialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

public final class SampleMetadataQueue {

	/**
	 * Parallel arrays indexed by slot, where slot i of each array describes the same sample.
	 */
	public CryptoData[] cryptoInfos;
	public long[] offsets;
	public int[] sizes;
	public int[] sourceFlags;
	public long[] timestamps;
	public int[] flags;
	public zzhs[] formats;
	public int capacity;
	/**
	 * Count of committed samples not yet read or discarded. readIndex is the oldest of them, and
	 * writeIndex is the next slot to fill.
	 */
	public int queuedSamples;
	public int totalRead;
	public int readIndex;
	public int writeIndex;
	public long largestReadTimestampUs;
	public long largestQueuedTimestampUs;
	/**
	 * While true, commitSample drops incoming samples until one with flag bit 0x1 arrives.
	 */
	public boolean needsKeyframe;
	/**
	 * True until setUpstreamFormat receives a non-null format, and true again after it receives
	 * null.
	 */
	public boolean upstreamFormatRequired;
	public zzhs upstreamFormat;

	public SampleMetadataQueue() {
		capacity = 1000;
		sourceFlags = new int[capacity];
		offsets = new long[capacity];
		timestamps = new long[capacity];
		flags = new int[capacity];
		sizes = new int[capacity];
		cryptoInfos = new CryptoData[capacity];
		formats = new zzhs[capacity];
		// Starting at Long.MIN_VALUE lets the first real timestamp win every Math.max.
		largestReadTimestampUs = Long.MIN_VALUE;
		largestQueuedTimestampUs = Long.MIN_VALUE;
		upstreamFormatRequired = true;
		needsKeyframe = true;
	}

	public final synchronized long getLargestQueuedTimestampUs() {
		return Math.max(largestReadTimestampUs, largestQueuedTimestampUs);
	}

	public final synchronized boolean hasReadableSamples() {
		return queuedSamples != 0;
	}

	public final synchronized zzhs getUpstreamFormat() {
		return upstreamFormatRequired ? null : upstreamFormat;
	}

	/**
	 * Skips every queued sample and returns the byte end of the last one. With capacity 1000,
	 * readIndex 998 and 3 queued, the last slot is (998+3-1)%1000 = 0, readIndex becomes 1, and
	 * offsets[0]+sizes[0] is returned. An empty queue returns -1.
	 */
	public final synchronized long advanceReadAndGetOffset() {
		if (!hasReadableSamples()) {
			return -1L;
		}
		int relativeReadIndex = (readIndex + queuedSamples - 1) % capacity;
		readIndex = (readIndex + queuedSamples) % capacity;
		totalRead += queuedSamples;
		queuedSamples = 0;
		return offsets[relativeReadIndex] + sizes[relativeReadIndex];
	}

	/**
	 * Returns -4 after filling buffer and extrasHolder from the oldest sample, or at end of
	 * loading with buffer.flags set to 4. Returns -5 after placing a format in formatHolder.
	 * Returns -3 when nothing can be delivered yet.
	 */
	public final synchronized int readData(FormatSlot formatHolder, SampleBuffer buffer,
			boolean formatRequired, boolean loadingFinished, zzhs downstreamFormat,
			SampleExtras extrasHolder) {
		if (!hasReadableSamples()) {
			if (loadingFinished) {
				buffer.flags = 4;
				return -4;
			}
			// With no samples queued, the upstream format is still offered when the caller
			// requires a format or holds a different one.
			if ((upstreamFormat != null)
					&& ((formatRequired) || (upstreamFormat != downstreamFormat))) {
				formatHolder.format = upstreamFormat;
				return -5;
			}
			return -3;
		}
		// Formats are compared by reference, so an equal but distinct format object yields -5
		// first, before the sample is read.
		if ((!formatRequired) && (formats[readIndex] == downstreamFormat)) {
			// Without a data buffer the sample is left queued for a later call.
			if (buffer.data == null) {
				return -3;
			}
			buffer.timeUs = timestamps[readIndex];
			buffer.flags = flags[readIndex];
			extrasHolder.size = sizes[readIndex];
			extrasHolder.offset = offsets[readIndex];
			extrasHolder.cryptoData = cryptoInfos[readIndex];
			largestReadTimestampUs = Math.max(largestReadTimestampUs, buffer.timeUs);
			queuedSamples -= 1;
			readIndex += 1;
			totalRead += 1;
			if (readIndex == capacity) {
				readIndex = 0;
			}
			// Next offset is the start of the following queued sample, or this sample's end when
			// none remains.
			extrasHolder.nextOffset =
					(queuedSamples > 0 ? offsets[readIndex] : extrasHolder.offset + extrasHolder.size);
			return -4;
		}
		formatHolder.format = formats[readIndex];
		return -5;
	}

	/**
	 * Drops samples up to the last flagged (bit 0x1) sample at or before timeUs and returns that
	 * sample's offset, or -1 when nothing is dropped. For timestamps 10, 20, 30, 40 with the flag
	 * on 10 and 30 and timeUs 35, the loop sees 10, 20 and 30, and sampleCount becomes 2.
	 * readIndex then moves to the sample at 30.
	 */
	public final synchronized long discardTo(long timeUs, boolean toKeyframe) {
		if (!hasReadableSamples()) {
			return -1L;
		}
		// A target before the oldest sample, or beyond the newest while toKeyframe is false, drops
		// nothing.
		if ((timeUs < timestamps[readIndex]) || ((timeUs > largestQueuedTimestampUs) && (!toKeyframe))) {
			return -1L;
		}
		int offset = 0;
		int i = readIndex;
		int sampleCount = -1;
		while ((i != writeIndex) && (timestamps[i] <= timeUs)) {
			if ((flags[i] & 1) != 0) {
				sampleCount = offset;
			}
			i += 1;
			i %= capacity;
			offset += 1;
		}
		if (sampleCount == -1) {
			return -1L;
		}
		readIndex = ((readIndex + sampleCount) % capacity);
		totalRead += sampleCount;
		queuedSamples -= sampleCount;
		return offsets[readIndex];
	}

	/**
	 * Returns true only when the stored format changes. A null format marks a format as required
	 * again, and an equal format only clears the required mark.
	 */
	public final synchronized boolean setUpstreamFormat(zzhs format) {
		if (format == null) {
			upstreamFormatRequired = true;
			return false;
		}
		upstreamFormatRequired = false;
		if (java.util.Objects.equals(format, upstreamFormat)) {
			return false;
		}
		upstreamFormat = format;
		return true;
	}

	public final synchronized void commitSample(long timeUs, int sampleFlags, long offset, int size,
			CryptoData cryptoData) {
		// Samples arriving before the first flagged one are discarded without being stored.
		if (needsKeyframe) {
			if ((sampleFlags & 1) != 0) {
				needsKeyframe = false;
			} else {
				return;
			}
		}
		// A format must already be set, because each slot records the current upstreamFormat.
		ListUtils.checkState(!upstreamFormatRequired);
		updateLargestQueuedTimestamp(timeUs);
		offsets[writeIndex] = offset;
		timestamps[writeIndex] = timeUs;
		sizes[writeIndex] = size;
		flags[writeIndex] = sampleFlags;
		cryptoInfos[writeIndex] = cryptoData;
		formats[writeIndex] = upstreamFormat;
		sourceFlags[writeIndex] = 0;
		queuedSamples += 1;
		// When the write fills the last free slot, the arrays are reallocated 1000 larger and
		// unrolled so the oldest sample sits at slot 0. With capacity 1000 and readIndex 300,
		// slots 300..999 move to 0..699 and slots 0..299 move to 700..999. writeIndex becomes 1000
		// and capacity becomes 2000.
		if (queuedSamples == capacity) {
			int newCapacity = capacity + 1000;
			int[] newSourceFlags = new int[newCapacity];
			long[] newOffsets = new long[newCapacity];
			long[] newTimestamps = new long[newCapacity];
			int[] newFlags = new int[newCapacity];
			int[] newSizes = new int[newCapacity];
			CryptoData[] newCryptoDatas = new CryptoData[newCapacity];
			zzhs[] newFormats = new zzhs[newCapacity];
			int beforeWrap = capacity - readIndex;
			System.arraycopy(offsets, readIndex, newOffsets, 0, beforeWrap);
			System.arraycopy(timestamps, readIndex, newTimestamps, 0, beforeWrap);
			System.arraycopy(flags, readIndex, newFlags, 0, beforeWrap);
			System.arraycopy(sizes, readIndex, newSizes, 0, beforeWrap);
			System.arraycopy(cryptoInfos, readIndex, newCryptoDatas, 0, beforeWrap);
			System.arraycopy(formats, readIndex, newFormats, 0, beforeWrap);
			System.arraycopy(sourceFlags, readIndex, newSourceFlags, 0, beforeWrap);
			int afterWrap = readIndex;
			System.arraycopy(offsets, 0, newOffsets, beforeWrap, afterWrap);
			System.arraycopy(timestamps, 0, newTimestamps, beforeWrap, afterWrap);
			System.arraycopy(flags, 0, newFlags, beforeWrap, afterWrap);
			System.arraycopy(sizes, 0, newSizes, beforeWrap, afterWrap);
			System.arraycopy(cryptoInfos, 0, newCryptoDatas, beforeWrap, afterWrap);
			System.arraycopy(formats, 0, newFormats, beforeWrap, afterWrap);
			System.arraycopy(sourceFlags, 0, newSourceFlags, beforeWrap, afterWrap);
			offsets = newOffsets;
			timestamps = newTimestamps;
			flags = newFlags;
			sizes = newSizes;
			cryptoInfos = newCryptoDatas;
			formats = newFormats;
			sourceFlags = newSourceFlags;
			readIndex = 0;
			writeIndex = capacity;
			queuedSamples = capacity;
			capacity = newCapacity;
		} else {
			writeIndex += 1;
			if (writeIndex == capacity) {
				writeIndex = 0;
			}
		}
	}

	public final synchronized void updateLargestQueuedTimestamp(long timeUs) {
		largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
	}
}
