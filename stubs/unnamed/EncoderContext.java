// Stand-in for the encoders library's ObjectEncoderContext, the type encoders receive.
package unnamed;

public interface EncoderContext {
}
