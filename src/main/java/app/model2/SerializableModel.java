/*
 * Empty abstract base whose only effect is marking subclasses Java Serializable.
 */
package app.model2;

import java.io.Serializable;

public abstract class SerializableModel implements Serializable {

}
