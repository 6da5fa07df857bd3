package entries

/** Base for a map's entry set; membership and removal are left to the subclass.  */
internal abstract class AbstractEntrySet<K : Any, V : Any> : AbstractMutableSet<Map.Entry<K, V>>() {

   /**
    * Final so subclasses cannot bypass containsMapEntry; membership always goes through it.
    */
   final override fun contains(element: Map.Entry<K, V>): Boolean {
      return containsMapEntry(element)
   }

   /**
    * Final so every entry removal is routed through removeMapEntry.
    */
   final override fun remove(element: Map.Entry<K, V>): Boolean {
      return removeMapEntry(element)
   }

   /**
    * Returns `true` if the map has the specified entry. This is for `contains` calls
    * with a [Map.Entry] argument.
    */
   abstract fun containsMapEntry(entry: Map.Entry<K, V>): Boolean

   /**
    * Removes the map entry if it is present. This is for `remove` calls with a
    * [Map.Entry] argument.
    */
   abstract fun removeMapEntry(entry: Map.Entry<K, V>): Boolean
}
