/*
 * Declares an empty marker interface with no members.
 */
package app.reflect

interface ReflectElement
