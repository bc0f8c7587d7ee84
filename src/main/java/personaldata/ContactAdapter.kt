package personaldata

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactDataItemBinding
import app.ui.doOnActionDone
import app.ui.showKeyboard
import com.cytafen.pushapp.R
import com.cytafen.pushapp.api.model.AccountPersonalDataDto
import com.cytafen.pushapp.data_types.ContactType

/**
 * The account's contact entries: each row shows its type and value; the edit icon opens the value for editing and
 * "done" sends it, the delete icon asks to delete the entry.
 */
class ContactAdapter(
    private val items: List<Pair<AccountPersonalDataDto.CommunicationData, ContactType>>,
    private val onUpdate: (contactId: String, contactType: String, value: String) -> Unit,
    private val onDelete: (contactId: String) -> Unit
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    /** Entries whose last update went through show a checkmark in place of the edit icon. */
    private val checkmarks = mutableSetOf<String>()

    /** (contact id, visible): shows or hides the checkmark of that entry. */
    fun showCheckmark(data: Pair<String, Boolean>) {
        // The checkmarks are keyed by contact id, so a mark follows its entry, not a row position.
        if (data.second) checkmarks.add(data.first) else checkmarks.remove(data.first)
        val position = items.indexOfFirst { it.first.id == data.first }
        // An id that is not among the items still updates the set but redraws no row.
        if (position >= 0) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactViewHolder(ContactDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class ContactViewHolder(private val binding: ContactDataItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<AccountPersonalDataDto.CommunicationData, ContactType>) {
            val (contact, type) = item
            binding.titleText.text = binding.root.context.getString(type.displayNameId)
            binding.valueEditText.setText(contact.address)
            // Each bind resets the row to read-only, since a recycled holder may have been left in
            // editing.
            binding.valueEditText.isEnabled = false
            binding.editIcon.setImageResource(
                if (contact.id in checkmarks) R.drawable.ic_check_circle_outline_green else R.drawable.ic_edit_grey
            )
            binding.editIcon.setOnClickListener {
                binding.valueEditText.isEnabled = true
                // Puts the cursor after the current value.
                binding.valueEditText.setSelection(binding.valueEditText.text.length)
                binding.valueEditText.showKeyboard()
            }
            // The listeners are set anew on each bind, so they capture this row's contact and not
            // one from an earlier row. The sent text is not checked for blank or unchanged values.
            binding.valueEditText.doOnActionDone {
                binding.valueEditText.isEnabled = false
                // The type passed on is the stored medium string, not the shown ContactType.
                onUpdate(contact.id, contact.medium, it)
            }
            binding.deleteIcon.setOnClickListener { onDelete(contact.id) }
        }
    }
}
