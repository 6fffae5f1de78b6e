/*
 * Holds up to SETTINGS_COUNT integer settings keyed by id, with a bit mask that records which ids
 * were explicitly assigned. The mask lets accessors tell an assigned 0 from an unset slot. The
 * typed getters return the stored value only when its bit is set, and otherwise fall back to a
 * fixed default or to one supplied by the caller. merge overlays another instance's assigned
 * entries onto this one.
 */
package http2

class Settings {
    /** Bit field of flags indicating set values.  */
    private var set = 0

    private val values: IntArray = IntArray(SETTINGS_COUNT)

    fun clear() {
        set = 0
        // getSettingValue reads the array without checking the mask, so zeroing keeps it returning
        // 0 after a clear.
        values.fill(0, 0, values.size)
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        // For ids 0 to 31, this tests exactly that id's bit. An id that set() rejected for being
        // out of range reads false.
        return set and bit != 0
    }

    /**
     * Ignores the mask: an unassigned id returns 0, and an id outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getSettingValue(id: Int): Int {
        return values[id]
    }

    operator fun set(id: Int, value: Int): Settings {
        // An out-of-range id is ignored without error, and the instance comes back unchanged so
        // chained calls keep going.
        if (id < 0 || id >= values.size) {
            return this
        }
        val bit = 1 shl id
        set = set or bit
        values[id] = value
        // Returning this allows chaining, e.g. Settings().set(4, 100).set(7, 32768).
        return this
    }

    fun size(): Int {
        // Counts assigned ids, not array slots; e.g. ids 2, 4 and 7 assigned gives mask 0b10010100
        // and size 3.
        return Integer.bitCount(set)
    }

    fun getMaxConcurrentStreams(): Int {
        return if (set and (1 shl MAX_CONCURRENT_STREAMS) != 0) {
            values[MAX_CONCURRENT_STREAMS]
        } else {
            // An unset limit reads as Int.MAX_VALUE, so comparisons against it never hit a cap.
            Int.MAX_VALUE
        }
    }

    fun getMaxHeaderListSize(defaultValue: Int): Int {
        return if (set
            and (1 shl MAX_HEADER_LIST_SIZE)
            != 0
        ) {
            values[MAX_HEADER_LIST_SIZE]
        } else {
            defaultValue
        }
    }

    fun merge(other: Settings) {
        for (i in 0 until SETTINGS_COUNT) {
            // Entries unset in other keep this instance's current values instead of being cleared.
            if (!other.isSet(i)) continue
            set(i, other.getSettingValue(i))
        }
    }

    fun getHeaderTableSize(): Int {
        return if (set and (1 shl HEADER_TABLE_SIZE) != 0) {
            values[HEADER_TABLE_SIZE]
        } else {
            -1
        }
    }

    fun getEnablePush(defaultValue: Boolean): Boolean {
        return if (set and (1 shl ENABLE_PUSH) != 0) {
            // Once assigned, only the value 1 reads as true; 0, 2 or any other number reads as
            // false.
            values[ENABLE_PUSH] == 1
        } else {
            defaultValue
        }
    }

    fun getInitialWindowSize(): Int {
        return if (set and (1 shl INITIAL_WINDOW_SIZE) != 0) {
            values[INITIAL_WINDOW_SIZE]
        } else {
            // This fallback equals DEFAULT_WINDOW_SIZE.
            65535
        }
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (set and (1 shl MAX_FRAME_SIZE) != 0) {
            values[MAX_FRAME_SIZE]
        } else {
            defaultValue
        }
    }


    companion object {
        // 设置对应的索引
        /**
         * 启用或禁用服务器推送.
         */
        const val ENABLE_PUSH = 2

        /**
         * HPACK 用于解码标头的最大字节数.
         */
        const val HEADER_TABLE_SIZE = 1

        /**
         * 流的初始窗口大小.
         */
        const val INITIAL_WINDOW_SIZE = 7

        /**
         * 以字节为单位的最大帧大小.
         */
        const val MAX_FRAME_SIZE = 5

        /**
         * 头部列表的最大长度.
         */
        const val MAX_HEADER_LIST_SIZE = 6

        /**
         * 最大并发流数.
         */
        const val MAX_CONCURRENT_STREAMS = 4

        /**
         * 计数所有设置
         */
        const val SETTINGS_COUNT = 10

        /** Default of [INITIAL_WINDOW_SIZE].  */
        const val DEFAULT_WINDOW_SIZE = 65535
    }


}
