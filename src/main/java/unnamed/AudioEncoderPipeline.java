package unnamed;

/**
 * Feeds PCM audio (16 bits a sample) through a resampler and effects into an encoder. The
 * timestamp follows from the bytes written; running ends when the encoder has drained its end of
 * stream.
 */
public class AudioEncoderPipeline {
    public EncoderHandle encoder;
    public BufferListener bufferListener;
    public AudioProcessorStage resampler;
    public AudioProcessorStage effectProcessor;
    public long bytesWritten;
    public boolean running;
    private final int sampleRate;
    private final int channelCount;

    public AudioEncoderPipeline(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean effectsActive() {
        return this.effectProcessor != null && this.effectProcessor.isActive();
    }

    public long currentTimestampUs() {
        return this.bytesWritten * 1_000_000L / (2L * this.channelCount * this.sampleRate);
    }

    public int sampleRate() {
        return this.sampleRate;
    }

    public int channelCount() {
        return this.channelCount;
    }

    public void drainOutput() {
        if (this.encoder != null && !this.encoder.drainOutput()) {
            this.running = false;
        }
    }

    /** PCM input buffers carry no flags, whatever their rate and channels. */
    public static int bufferFlags(int sampleRate, int channelCount) {
        return 0;
    }
}
