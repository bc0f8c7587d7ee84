/*
 * Registers NewsComponentDeserializer with Gson for TeaserComponent. It checks that the
 * componentType field picks the subtype. An unknown type, a missing type, or content of the wrong
 * shape must all come back as the TeaserNotSupported object.
 */
package com.cytafen.pushapp.api.converters

import com.cytafen.pushapp.api.model.TeaserComponent
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsComponentDeserializerTest {
    private val gson = GsonBuilder()
        .registerTypeAdapter(TeaserComponent::class.java, NewsComponentDeserializer())
        .create()

    private fun parse(json: String) = gson.fromJson(json, TeaserComponent::class.java)

    @Test
    fun `each component type is read as its own kind`() {
        val row = parse("""{"componentType":"teaserRow","content":{"headline":"Row"}}""")
        assertTrue(row is TeaserComponent.TeaserRow)
        assertEquals(TeaserComponent.TeaserComponentType.TEASER_ROW, row.componentType)
        assertTrue(parse("""{"componentType":"teaserCombinationB"}""") is TeaserComponent.TeaserCombinationB)
        assertTrue(parse("""{"componentType":"ctaTeaser"}""") is TeaserComponent.TeaserCTA)
        assertTrue(parse("""{"componentType":"imageTextModule"}""") is TeaserComponent.TeaserImageTextModule)
    }

    @Test
    fun `unknown or unreadable components are not supported`() {
        // assertSame is used because unsupported input must yield the single TeaserNotSupported
        // instance.
        assertSame(TeaserComponent.TeaserNotSupported, parse("""{"componentType":"video"}"""))
        assertSame(TeaserComponent.TeaserNotSupported, parse("""{"content":{}}"""))
        // The type is known here, but content is a string instead of an object, so reading falls
        // back to not supported.
        assertSame(TeaserComponent.TeaserNotSupported, parse("""{"componentType":"teaserRow","content":"x"}"""))
    }
}
