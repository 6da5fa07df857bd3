/*
 * Shows layout or style keywords as a grid of radio-style buttons and turns a tap into a selection
 * plus a page advance. On each bind, makeSection builds a tracking section from the row position
 * and keyword, and that section wraps the click listener. A tap rebuilds the list with only the
 * tapped entry checked, stores it in the activity as the layout or style choice according to
 * keywordType, refreshes the affected rows and moves to the next page. Tapping the entry that is
 * already checked only advances.
 */
package com.calnelin.roomclip.app.user.internal.onboarding;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.databinding.OnboardingKeywordRadioButtonBinding;
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker;
import com.calnelin.roomclip.utils.FixupProfile;

import java.util.ArrayList;
import java.util.List;

class OnboardingKeywordListAdapter extends RecyclerView.Adapter {
    private List<OnboardingKeywordViewModel> keywordList = new ArrayList<>();
    private final OnboardingKeywordType keywordType;
    private final OnboardingActivity activity;
    /**
     * Receives a row position and a keyword; onBindViewHolder casts its result to
     * SimpleSectionTracker, so it must return that type.
     */
    private final Function2 makeSection;

    OnboardingKeywordListAdapter(OnboardingActivity activity, OnboardingKeywordType keywordType, Function2 makeSection) {
        this.activity = activity;
        this.keywordType = keywordType;
        this.makeSection = makeSection;
    }

    private static class KeywordViewHolder extends RecyclerView.ViewHolder {
        private OnboardingKeywordRadioButtonBinding binding;

        KeywordViewHolder(final OnboardingKeywordRadioButtonBinding newBinding) {
            super(newBinding.getRoot());
            binding = newBinding;
        }

        /**
         * Stored keywords go through the matching FixupProfile conversion: style words for STYLE,
         * layout words for any other type.
         */
        private String keywordEnToLocaleLang(OnboardingKeywordType keywordType, String keyword) {
            if (keywordType == OnboardingKeywordType.STYLE) {
                return FixupProfile.styleEnToLocaleLang(keyword);
            } else {
                return FixupProfile.layoutEnToLocaleLang(keyword);
            }
        }

        public static KeywordViewHolder create(Context context, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            OnboardingKeywordRadioButtonBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.onboarding_keyword_radio_button,
                    parent,
                    false
            );
            return new KeywordViewHolder(binding);
        }

        /**
         * The keyword id is stored as the view tag; the click handler reads it back to find the
         * tapped entry, so ids should be unique in the list.
         */
        public void bind(OnboardingKeywordType keywordType, OnboardingKeywordViewModel keywordViewModel, View.OnClickListener listener) {
            binding.setKeyword(keywordEnToLocaleLang(keywordType, keywordViewModel.keyword));
            binding.setIsChecked(keywordViewModel.isChecked);
            binding.setTag(keywordViewModel.id);
            binding.setOnClick(listener);
        }
    }

    /**
     * Sends the tapped entry to the activity setter that matches keywordType.
     */
    private void setNewSelectedKeyword(OnboardingKeywordViewModel selectedKeywordViewModel) {
        OnboardingActivity.SelectedKeyword selectedKeyword = new OnboardingActivity.SelectedKeyword(
                selectedKeywordViewModel.id,
                selectedKeywordViewModel.keyword
        );
        if (keywordType == OnboardingKeywordType.STYLE) {
            activity.setSelectedStyle(selectedKeyword);
        } else {
            activity.setSelectedLayout(selectedKeyword);
        }
    }

    @Override
    public int getItemCount() {
        return keywordList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int oldSelectedKeywordIndex) {
        if (holder instanceof KeywordViewHolder) {
            SimpleSectionTracker button = (SimpleSectionTracker) makeSection.invoke(oldSelectedKeywordIndex, keywordList.get(oldSelectedKeywordIndex).keyword);
            ((KeywordViewHolder) holder).bind(keywordType, keywordList.get(oldSelectedKeywordIndex), button.getSectionItem().onClick((View v) -> {
                int selectedId = (int) v.getTag();
                List<OnboardingKeywordViewModel> newKeywordList = new ArrayList<>();
                // Both indexes default to 0, so if nothing was checked before, row 0 is refreshed
                // along with the new row.
                int oldCheckedKeywordIndex = 0;
                int newSelectedKeywordIndex = 0;
                for (int index = 0; index < keywordList.size(); ++index) {
                    OnboardingKeywordViewModel keywordViewModel = keywordList.get(index);
                    if (selectedId == keywordViewModel.id) {
                        // A repeat tap on the checked keyword leaves the list unchanged and just
                        // advances.
                        if (keywordViewModel.isChecked) {
                            activity.moveToNextPage();
                            return;
                        }
                        newSelectedKeywordIndex = index;
                        // Entries are immutable, so checking one means building a new entry, and
                        // that new entry is also what the activity stores.
                        OnboardingKeywordViewModel newEntity = new OnboardingKeywordViewModel(
                                keywordViewModel.id,
                                keywordViewModel.keyword,
                                true
                        );
                        setNewSelectedKeyword(newEntity);
                        newKeywordList.add(newEntity);
                    } else {
                        if (keywordViewModel.isChecked) {
                            oldCheckedKeywordIndex = index;
                        }
                        newKeywordList.add(
                                new OnboardingKeywordViewModel(
                                        keywordViewModel.id,
                                        keywordViewModel.keyword,
                                        false
                                )
                        );
                    }
                }
                // The list is replaced before the two rows are notified, so the rebound rows read
                // the new checked states.
                setData(newKeywordList);
                notifyItemChanged(newSelectedKeywordIndex);
                notifyItemChanged(oldCheckedKeywordIndex);
                activity.moveToNextPage();
            }));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return KeywordViewHolder.create(activity, parent);
    }

    /**
     * Swaps the list reference without notifying; callers must notify afterwards, as the fragment
     * and the click handler both do.
     */
    public void setData(List<OnboardingKeywordViewModel> newKeywordList) {
        keywordList = newKeywordList;
    }
}
