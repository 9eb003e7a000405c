/*
 * Empty class; CameraCaptureManager and ExternalMediaSourceManager receive it in onStart, whose
 * bodies are empty.
 */
package app.livestream;

public class LiveConfig {
}
