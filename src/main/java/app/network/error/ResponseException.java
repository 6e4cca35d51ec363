/*
 * An IOException subtype that adds no fields or behaviour.
 */
package app.network.error;

import java.io.IOException;

public class ResponseException extends IOException {
}
