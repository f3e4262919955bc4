package waveform

class WaveformData {
    private var rawBytes: ByteArray? = null
    private var samples: IntArray? = null
    private var maxAmplitude = 0

    /**
     * Returns max amplitude of samples.
     *
     * @return Max amplitude.
     */
    fun getMaxAmplitude(): Int {
        // 0 also means "not yet computed", so silent data is rescanned on every call.
        if (maxAmplitude == 0) {
            getExtremes()
        }
        return maxAmplitude
    }

    /**
     * Returns an array containing max and min values of bytes bytesDecoded as integer.
     *
     * @return An array of size 2, with max and min values in index 0 and 1 respectively.
     */
    fun getExtremes(): IntArray {
        if (samples == null) {
            getSamples()
        }
        var min = 0
        var max = 0
        // min and max start at 0, so max is never below 0 and min never above 0. Null samples give
        // {0, 0}.
        for (current in samples ?: IntArray(0)) {
            if (current > max) {
                max = current
            }
            if (current < min) {
                min = current
            }
        }
        // Compares magnitudes. For example, max 100 and min -300 give 300. The Int result holds
        // -(-32768).
        maxAmplitude = Math.max(max, min * -1)
        return intArrayOf(max, min)
    }

    fun getSamples(): IntArray? {
        if (samples == null) {
            if (rawBytes != null) {
                samples = decodeSamples(rawBytes!!)
            }
        }
        return samples
    }

    // Reads the bytes as signed 16-bit little-endian samples.
    fun decodeSamples(buffer: ByteArray): IntArray {
        // A trailing odd byte is dropped, so 5 bytes give 2 samples.
        val result = IntArray(buffer.size / 2)
        var i = 0
        while (i + 1 < buffer.size) {
            val index = i / 2
            val value: Short =
                (buffer[i].toInt() and 0xFF or (buffer[i + 1].toInt() and 0xFF shl 8)).toInt()
                    .toShort()
            result[index] = value.toInt()
            i += 2
        }
        return result
    }

    fun setRawBytes(rawBytes: ByteArray?) {
        this.rawBytes = rawBytes
        // Clears cached results so they are recomputed from the new bytes.
        samples = null
        maxAmplitude = 0
    }
}
