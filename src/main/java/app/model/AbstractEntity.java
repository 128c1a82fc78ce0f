/*
 * Empty abstract base type at the root of the model entity hierarchy.
 */
package app.model;

public abstract class AbstractEntity {
}
