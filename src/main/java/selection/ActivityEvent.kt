/*
 * Marker interface with no members; Language implements it so that a tapped row can be passed to
 * onItemSelected.
 */
package selection

interface ActivityEvent
