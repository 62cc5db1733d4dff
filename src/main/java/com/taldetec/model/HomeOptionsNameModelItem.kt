package com.taldetec.model

/*
The HomeOptionsNameModelItem class is a simple data class that represents an item with properties: module_name, sub_title, and title, all of which are lateinit (late-initialized) strings. It overrides equals and hashCode methods for comparison and hashing purposes.
*/
class HomeOptionsNameModelItem {
    /**
     * All three fields must be set before equals, hashCode or toString is called; reading an unset
     * lateinit property throws.
     */
    lateinit var module_name: String
    lateinit var sub_title: String
    lateinit var title: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeOptionsNameModelItem) return false

        if (module_name != other.module_name) return false
        if (sub_title != other.sub_title) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so items that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = module_name.hashCode()
        result = 31 * result + sub_title.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeOptionsNameModelItem(module_name=$module_name, sub_title=$sub_title, title=$title)"
    }
}
