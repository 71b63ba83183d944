// Stand-in for protobuf-lite's enum verifier type, which message info objects carry for enum fields.
package unnamed;

public interface EnumValueVerifier {
}
