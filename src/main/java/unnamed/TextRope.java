package unnamed;

import java.lang.ref.SoftReference;

public final class TextRope
{
	/**
	 * Size of each shared buffer that allocateChunk creates when a request is no larger than this.
	 * A bigger request gets a buffer of exactly its own length.
	 */
	private static int defaultChunkSize = 32768;

	/**
	 * Each thread gets its own rope, held through a SoftReference so the garbage collector may
	 * reclaim an idle rope and its buffer. The instance state (offset, length, chunk, cursor) is
	 * mutable and unsynchronized, so it must not be shared across threads.
	 */
	private static ThreadLocal threadCache = new ThreadLocal() {
			@Override
			protected Object initialValue() {
				return new SoftReference(new TextRope(defaultChunkSize));
			}
		};

	/**
	 * Output fields: trimStart, trimEnd, insert, delete and append return a chunk and leave its
	 * valid range here as offset..offset+length. Read them before the next call overwrites them.
	 */
	public int offset;
	public int length;

	/**
	 * chunkPos is the next free index in chunk, the buffer currently being filled. chunk is null
	 * when there is no buffer or the last one was used up.
	 */
	private int chunkPos;
	private char[] chunk;
	/**
	 * Reused by the whitespace scans and cleared after each scan, so it keeps no text reachable
	 * between calls.
	 */
	private Cursor2 cursor = new Cursor2();

	private int chunkSize;

	public TextRope(int chunkSize) {
		this.chunkSize = chunkSize;
	}

	/**
	 * The SoftReference may have been cleared, so a fresh rope is made and stored for this thread.
	 */
	public static TextRope getShared()
	{
		TextRope rope = (TextRope) ((SoftReference) threadCache.get()).get();
		if (rope == null) {
			rope = new TextRope(defaultChunkSize);
			threadCache.set(new SoftReference(rope));
		}
		return rope;
	}

	/**
	 * Dispatches on the chunk's runtime type: char[], String, or else Node. A range that covers a
	 * whole String is appended without building a substring.
	 */
	public static void appendTo(StringBuffer buf, Object chunk, int offset, int len) {
		assert isValidRange(chunk, offset, len);
    
		if (len == 0)
			return;

		if (chunk instanceof char[]) {
			buf.append((char[]) chunk, offset, len);
		} else if (chunk instanceof String) {
			String str = (String) chunk;
			if (offset == 0 && len == str.length())
				buf.append(str);
			else
				buf.append(str.substring(offset, offset + len));
		} else 
			((Node) chunk).appendTo(buf, offset, len);
	}

	public static void copyTo(char[] buf, int bufOffset, Object chunk, int offset, int len) {
		assert isValidRange(chunk, offset, len);
		assert buf != null && bufOffset >= 0 && bufOffset <= buf.length;

		if (len == 0)
			return;

		if (chunk instanceof char[]) 
			System.arraycopy((char[]) chunk, offset, buf, bufOffset, len);
		else if (chunk instanceof String)
			((String) chunk).getChars(offset, offset + len, buf, bufOffset);
		else 
			((Node) chunk).copyTo(buf, bufOffset, offset, len);
	}

	/**
	 * A range that covers the whole string returns the same String object rather than a copy.
	 */
	public static String toText(Object chunk, int offset, int len) {
		assert isValidRange(chunk, offset, len);
    
		if (len == 0)
			return "";

		if (chunk instanceof char[]) 
			return new String((char[]) chunk, offset, len);
		else if (chunk instanceof String) {
			String str = (String) chunk;
			if (offset == 0 && len == str.length())
				return str;
			return str.substring(offset, offset + len);
		}

		StringBuffer sb = new StringBuffer();
		((Node) chunk).appendTo(sb, offset, len);
		return sb.toString();
	}

	/**
	 * An empty or negative length counts as all whitespace. Node chunks are scanned with the
	 * shared cursor, and a flag is used instead of an early return so that clear() still runs.
	 */
	public final boolean isAllWhitespace(Object chunk, int offset, int len) {
		assert isValidRange(chunk, offset, len);

		if (len <= 0)
			return true;
    
		if (chunk instanceof char[]) {
			char[] buf = (char[]) chunk;
			while (--len >= 0) {
				if (!isWhitespace(buf[offset++]))
					return false;
			}
			return true;
		} else if (chunk instanceof String) {
			String str = (String) chunk;
			while (--len >= 0) {
				if (!isWhitespace(str.charAt(offset++)))
					return false;
			}
			return true;
		} 

		boolean result = true;
		Cursor2 cursor = this.cursor;
		cursor.reset(chunk, offset, len);
		while (cursor.hasNext()) {
			if (!isWhitespace(cursor.next())) {
				result = false;
				break;
			}
		}
		cursor.clear();
		return result;
	}

	/**
	 * Skips leading whitespace and leaves the remaining range in offset/length, returning null
	 * with 0/0 when nothing is left. Example: String "  ab", offset 0, len 4 gives offset 2,
	 * length 2 and the same String.
	 */
	public Object trimStart(Object chunk, int offset, int len) {
		assert isValidRange(chunk, offset, len);

		if (len > 0) {
			if (chunk instanceof char[]) {
				char[] buf = (char[]) chunk;
				while (len > 0 && isWhitespace(buf[offset])) {
					len--;
					offset++;
				}
			} else if (chunk instanceof String) {
				String str = (String) chunk;
				while (len > 0 && isWhitespace(str.charAt(offset))) {
					len--;
					offset++;
				}
			} else {
				Cursor2 cursor = this.cursor;
				cursor.reset(chunk, offset, len);
				int n = 0;
				// next() also consumes the first non-whitespace char, but n is not incremented for
				// it, so n is exactly the count of leading whitespace.
				while (cursor.hasNext() && isWhitespace(cursor.next()))
					n++;
				cursor.clear();
				offset += n;
				len -= n;
			}
		}

		if (len == 0) {
			this.offset = 0;
			this.length = 0;
			return null;
		} else {
			this.offset = offset;
			this.length = len;
			return chunk;
		}
	}

	/**
	 * The cursor starts at position len and walks backwards, so this one path serves char[],
	 * String and Node alike. offset is never changed. Example: "ab  " with len 4 ends at length 2.
	 */
	public Object trimEnd(Object chunk, int offset, int len) {
		assert isValidRange(chunk, offset, len);

		if (len > 0) {
			Cursor2 cursor = this.cursor;
			cursor.start(chunk, offset, len, len);
			while ( cursor.hasPrevious() && isWhitespace(cursor.previous()))
				len--;
			cursor.clear();
		}
		
		if (len == 0) {
			this.offset = 0;
			this.length = 0;
			return null;
		} else {
			this.offset = offset;
			this.length = len;
			return chunk;
		}
	}

	/**
	 * Inserts chunk2's range at position offset inside chunk1's range. If either side is empty,
	 * the other is returned unchanged with its own start. Results over 64 chars, or that do not
	 * fit the current buffer, become Nodes; shorter ones are copied into the shared buffer.
	 */
	public Object insert(int offset, Object chunk1, int start1, int length1, Object chunk2, int start2, int length2) {
		assert isValidRange(chunk1, start1, length1);
		assert isValidRange(chunk2, start2, length2);
		assert offset >= 0 && offset <=  length1;

		if (length2 == 0) {
			length = length1;
			this.offset = start1;
			return chunk1;
		}

		if (length1 == 0) {
			length = length2;
			this.offset = start2;
			return chunk2;
		}

		length = length1 + length2;

		Object result;
		if (length > 64 || !hasRoom(length)) {
			this.offset = 0;
			if (offset == 0)
				result = new Node(chunk2, start2, length2, chunk1, start1);
			else if (offset == length1)
				result = new Node(chunk1, start1, length1, chunk2, start2);
			else {
				// Middle insertion: n1 holds chunk1's first offset chars followed by chunk2, and
				// the outer node appends the rest of chunk1. Example: length1 10, offset 4,
				// length2 3 gives n1 size 4, an outer size of 7, and a right side that supplies
				// the last 6 chars, 13 in all.
				Node n1 = new Node(chunk1, start1, offset, chunk2, start2);
				result = new Node(n1, 0, offset + length2, chunk1, start1 + offset);
			}
			// Past depth 64 the tree is flattened into buffers. rebalance rewrites this.offset and
			// this.length for the new result.
			if (((Node) result).depth > 64)
				result = rebalance(result, this.offset, length);
		} else {
			// hasRoom held, so the reservation covers the whole length and this.offset is its
			// start. The three copies are prefix, inserted text and suffix.
			char[] buf = allocateChunk(length);
			result = buf;
			copyTo(buf, this.offset, chunk1, start1, offset);
			copyTo(buf, this.offset + offset, chunk2, start2, length2);
			copyTo(buf, this.offset + offset + length2, chunk1, start1 + offset, length1 - offset);
		}
		
		assert isValidRange(result, this.offset, this.length);

		return result;
	}

	/**
	 * Removes len chars at offset from the range start..start+length. Cutting a prefix or suffix
	 * only narrows the range without copying. Example: length 10, offset 7, len 3 keeps start with
	 * length 7.
	 */
	public Object delete(int offset, int len, Object chunk, int start, int length) {
		assert isValidRange(chunk, start, length);
		assert offset >= 0 && offset <= length;
		assert len >= 0 && offset + len  <= length;

		this.length = length - len;

		if (this.length == 0) {
			chunk = null;
			this.offset = 0;
		} else if (offset == 0) 
			this.offset = start + len;
		else if (offset + len == length)
			this.offset = start;
		else if (this.length > 64 || !hasRoom(this.length)) {
			// Middle deletion joins chunk's first offset chars with the same chunk resumed just
			// past the deleted span.
			Object n1 = new Node(chunk, start, offset, chunk, start + offset + len);
			if (((Node) n1).depth > 64) 
				chunk = rebalance(n1, 0, this.length);
			else {
				this.offset = 0;
				chunk = n1;
			}
		} else {
			char[] buf = allocateChunk(this.length);
			copyTo(buf, this.offset, chunk, start, offset);
			copyTo(buf, this.offset + offset, chunk, start + offset + len, length - offset - len);
			this.offset = this.offset;
			chunk = buf;
		}

		assert isValidRange(chunk, this.offset, this.length);

		return chunk;
	}

	/**
	 * With no current buffer, allocateChunk will create one at least len long, so there is always
	 * room.
	 */
	private boolean hasRoom(int len) {
		char[] buf = chunk;
		return buf == null || (buf.length - chunkPos) >= len;
	}

	// Reserves up to len chars of the shared buffer; the reserved range is left in offset/length.
	private char[] allocateChunk(int len) {
		assert chunk == null || (chunk.length - chunkPos) > 0;
		if (chunk == null) {
			// A request larger than chunkSize gets a buffer sized exactly to it.
			chunk = new char[Math.max(len, chunkSize)];
			chunkPos = 0;
		}
		offset = chunkPos;
		// The reservation can be shorter than len when the buffer is nearly full. Example: length
		// 32768, chunkPos 32760, len 20 reserves 8 chars at 32760, and the buffer is then dropped.
		length = Math.min(chunk.length - offset, len);
		char[] savedChunk = chunk;
		assert chunkPos + length <= savedChunk.length;
		// A full buffer is dropped so the next call starts a fresh one. Ranges already returned
		// still reference the old array.
		if ((chunkPos += length) == chunk.length) {
			chunk = null;
			chunkPos = 0;
		}
		return savedChunk;
	}

	/**
	 * Copies the whole range into buffer space through append with an empty chunk2, replacing a
	 * deep tree with arrays joined by at most one Node. The result range is left in offset/length.
	 */
	public Object rebalance(Object root, int offset, int length) {
		return append(root, offset, length, null, 0, 0);
	}

	// Copies chunk1 into freshly allocated buffer space and joins it after chunk2.
	public Object append(Object chunk1, int start1, int length1, Object chunk2, int start2, int length2)
	{
		assert isValidRange(chunk1, start1, length1);
		assert isValidRange(chunk2, start2, length2);

		Object result = chunk2;
		// The first reservation may be partial; copied is how much of chunk1 fit.
		char[] buf = allocateChunk(length1);
		int offset = this.offset;
		int copied = this.length;
		assert copied <= length1;
		copyTo(buf, offset, chunk1, start1, copied);
		int total = copied + length2;
		if (length2 == 0)
			result = buf;
		else {
			// If chunk2 is this same buffer and its range ends exactly where the copy began, the
			// text is already contiguous, so chunk2's range is simply extended.
			if (chunk2 == buf && start2 + length2 == offset) {
				assert chunk2 instanceof char[];
				offset = start2;
			} else if (chunk2 instanceof Node 
								 && ((Node) chunk2).right == buf 
								 && start2 + length2 - ((Node) chunk2).size + ((Node) chunk2).rightOffset == offset) {
				// The same contiguity case when chunk2's right leaf is this buffer and ends where
				// the copy began: chunk2 is kept and its range grows.
				assert ((Node) chunk2).right instanceof char[];
				offset = start2;
			} else {				
				// Node ranges start at 0. After a rebalance, the offset rebalance produced is used
				// instead.
				result = new Node(chunk2, start2, length2, buf, offset);
				if (((Node) result).depth > 64) {
					result = rebalance(result, 0, total);
					offset = this.offset;
				} else
					offset = 0;
			}
		}
		// Whatever did not fit filled the previous buffer, which was then dropped. The next
		// reservation therefore starts a fresh buffer of at least remaining chars, at offset 0,
		// and takes all of them.
		int remaining = length1 - copied;
		if (remaining > 0) {
			char[] restBuf = allocateChunk(remaining);
			int restOffset = this.offset;
			assert this.length == remaining && restOffset == 0;
			copyTo(restBuf, restOffset, chunk1, start1 + (length1 - remaining), remaining);
			Node node = new Node(result, offset, total, restBuf, restOffset);
			total += remaining;
			result = node.depth > 64 ? rebalance(node, 0, total) : node;
			// The new node's range starts at 0; a rebalanced result uses the offset rebalance left
			// behind.
			offset = result == node ? 0 : this.offset;
		}

		this.offset = offset;
		this.length = total;

		assert isValidRange(result, this.offset, this.length);

		return result;
	}

	/**
	 * null is valid only as the empty range at 0. Types other than char[], String and Node are
	 * rejected, and Node checks are delegated.
	 */
	public static boolean isValidRange(Object chunk, int offset, int len) {
		if (len < 0 || offset < 0)
			return false;

		if (chunk == null) 
			return offset == 0 && len == 0;

		if (chunk instanceof char[]) {
			char[] buf = (char[]) chunk;
			return offset <= buf.length && offset + len <= buf.length;
		} 

		if (chunk instanceof String) {
			String str = (String) chunk;
			return offset <= str.length() && offset + len <= str.length();
		} 
    
		if (chunk instanceof Node)
			return ((Node) chunk).isBalanced(offset, len);

		return false;
	}

	/**
	 * Only tab, LF, CR and space count, unlike Character.isWhitespace.
	 */
	public static final boolean isWhitespace(char c) {
		return c == '\t' || c == '\n' || c == '\r' || c == ' ';
	}

	/**
	 * Concatenation node: positions i below size read left at leftOffset+i, and later positions
	 * read right at rightOffset+i-size. The right side's length is not stored; the range passed
	 * alongside the node bounds it.
	 */
	public static final class Node {
		public final Object left;
		public final int leftOffset;
		public final int size;
		public final Object right;
		public final int rightOffset;
		public final int depth;

		public Node(Object left, int leftOffset, int size, Object right, int rightOffset) {
			this.left = left;
			this.leftOffset = leftOffset;
			this.size = size;
			this.right = right;
			this.rightOffset = rightOffset;

			int d = 0;
			if (left instanceof Node)
				d = ((Node) left).depth;
			if (right instanceof Node) {
				int nd = ((Node) right).depth;
				if (nd > d) d = nd;
			}
			// Leaves count as depth 0, so a node over two leaves has depth 1.
			this.depth = d + 1;

			assert this.depth <= 66;
		}

		private int overlap(int offset, int len) {
			return Math.max(0, len - size - offset);
		}

		/**
		 * Recomputes depth recursively. The assertion in isBalanced uses it to check the cached
		 * value.
		 */
		public int computeDepth() {int d = 0;
			if (left instanceof Node)
				d = ((Node) left).computeDepth();
			if (right instanceof Node) {
				int nd = ((Node) right).computeDepth();
				if (nd > d) d = nd;
			}
			return d + 1;
		}

		public boolean isBalanced(int offset, int len) {
			if (depth > 2) return true;

			assert depth == computeDepth();

			if (offset < 0 || len < 0)
				return false;
			if (!TextRope.isValidRange(left, leftOffset, size))
				return false;
			if (!TextRope.isValidRange(right, rightOffset, overlap(offset, len)))
				return false;
			return true;
		}

		/**
		 * Splits the range at size. Example: size 5, offset 3, len 4 takes 2 chars from left at
		 * leftOffset+3 and 2 from right at rightOffset.
		 */
		private void appendTo(StringBuffer b, int offset, int len) {
			assert len > 0;
			if (offset < size) {
				int d = Math.min(size - offset, len);
				TextRope.appendTo(b, left, leftOffset + offset, d);
				if (len > d) TextRope.appendTo(b, right, rightOffset, len - d);
			} else {
				TextRope.appendTo(b, right, rightOffset + offset - size, len);
			}
		}

		/**
		 * Same split as appendTo, with bufOffset advanced by the d chars taken from the left side.
		 */
		private void copyTo(char[] buf, int bufOffset, int offset, int len) {
			assert len > 0;

			if (offset < size) {
				int d = Math.min(size - offset, len);				
				TextRope.copyTo(buf, bufOffset, left, leftOffset + offset, d);
				if (len > d) 
					TextRope.copyTo(buf, bufOffset + d, right, rightOffset, len - d);
			} else
				TextRope.copyTo(buf, bufOffset, right, rightOffset + offset - size, len);		
				}
	}

	/**
	 * Walks the characters of one chunk range by relative position 0..end. It caches the leaf that
	 * holds the current position, so sequential reads descend the tree only when they cross into
	 * another leaf.
	 */
	public static final class Cursor2 {
		private Object root;
		private int base;
		private int end;
		private int position;

		/**
		 * chunkStart..chunkEnd are the cursor positions the cached leaf covers, and chunkOffset is
		 * the leaf index that matches chunkStart. Setting both to -1 forces a descent.
		 */
		private int chunkStart;
		private int chunkEnd;
		private int chunkOffset;
		private String stringChunk;
		private char[] charChunk;

		public void reset(Object rootObject, int offset, int length) {
			start(rootObject, offset, length, 0);
		}

		public void start(Object rootObject, int offset, int length, int position)
		{
			assert isValidRange(rootObject, offset, length);

			clear();
			this.root = rootObject;
			this.base = offset;
			this.end = length;
			this.chunkStart = this.chunkEnd = -1;
			seekTo(position);
		}

		/**
		 * Drops the root and leaf references so an idle cursor keeps no text alive.
		 */
		public void clear()
		{
			root = null;
			stringChunk = null;
			charChunk = null;
		}

		public boolean hasNext() {
			return position < end;
		}

		public boolean hasPrevious() {
			return position > 0;
		}
  
		public char next() {
			assert hasNext();
			char c = currentChar();
			seekTo(position + 1);
			return c;
		}

		/**
		 * Moves first, then reads, so from position len it returns the last char.
		 */
		public char previous() {
			assert hasPrevious();
			seekTo(position - 1);
			return currentChar();
		}

		public void seekTo(int index) {
			assert index >= 0 && index <= end;

			// Walk down the tree only when the index leaves the cached leaf.
			if (!(index >= chunkStart && index <= chunkEnd)) {
				Object node = root;
				int base = this.base;
				int pos = base + index;
				int end = this.end;
				this.chunkOffset = base;

				while (node instanceof Node) {
					Node n = (Node) node;
					// Going left adds leftOffset to make pos a leaf index. Going right subtracts
					// size and adds rightOffset; end shrinks the same way.
					if (pos < n.size) {
						node = n.left;
						this.chunkOffset = n.leftOffset;
						pos += n.leftOffset;
						end = n.size;
					} else {
						node = n.right;
						this.chunkOffset = n.rightOffset;
						pos -= (n.size - n.rightOffset);
						end -= n.size;
					}
				}

				// pos - chunkOffset is how far index lies into the leaf's range, so subtracting it
				// gives the leaf's first cursor position.
				this.chunkStart = index - (pos - chunkOffset);
				this.chunkEnd = chunkStart + end;
				// chunkEnd becomes the last readable position, except when index is the cursor's
				// end, where position end itself must count as cached.
				if (index < this.end)
					this.chunkEnd--;

				this.charChunk = null;
				this.stringChunk = null;

				// Anything that is not a char[] is taken to be a String.
				if (node instanceof char[]) 
					this.charChunk = (char[]) node;
				else
					this.stringChunk = (String) node;

				assert index >= chunkStart && index <= chunkEnd; 
			}
    
			this.position = index;
		}

		/**
		 * Example: chunkStart 10, chunkOffset 3, position 12 reads leaf index 5.
		 */
		private char currentChar() {			
			int offset = chunkOffset + position - chunkStart;
			char[] chunk = charChunk;
			return chunk == null 
				? stringChunk.charAt(offset)
				: chunk[offset];
		}
	}
}
