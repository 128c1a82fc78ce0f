/*
 * Concrete subclass of AbstractEntity with no members, which RoleInfo extends.
 */
package app.model;

public class Entity extends AbstractEntity {
}
