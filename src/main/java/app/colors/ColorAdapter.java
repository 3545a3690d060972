package app.colors;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.flash.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Swatch grid of 15 colors: white at 0, the nine ColorCycler colors at 1 to 9, four extra shades
 * at 10 to 13, and black at 14.
 */
public class ColorAdapter extends RecyclerView.Adapter {
    
    public List<Integer> colors;
    public MenuFragment fragment;
    
    public ColorAdapter(MenuFragment fragment) {
        super();
    
        this.fragment = fragment;
        
        // Boxes the cycler array into a new list, so the additions below leave ColorCycler.colors
        // unchanged.
        colors = Arrays.stream(ColorCycler.colors).boxed().collect(Collectors.toList());
        
        // Inserting white at the front shifts every cycler color up one index, so red sits at
        // position 1.
        colors.add(0, Color.WHITE);
        
        // Extra shades are appended after the cycler colors, at positions 10 to 13.
        colors.add(Color.argb(255, 255, 100, 25));
        colors.add(Color.argb(255, 51, 125, 255));
        colors.add(Color.argb(255, 163, 110, 255));
        colors.add(Color.argb(255, 204, 255, 110));
        
        // Black goes last, at index 14, giving getItemCount() a value of 15.
        colors.add(Color.BLACK);
    }
    
    /**
     * Initiates the ViewHolder when the View is created.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_button, viewGroup, false);
        return new ColorViewHolder(view);
    }
    
    /**
     * Sets the color from the list as the background of each button in the RecyclerView.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder) holder).label.setBackgroundColor(colors.get(position));
        ((ColorViewHolder) holder).label.setOnClickListener(new ColorButtonListener(this, position));
    }
    
    /**
     * Provides number of elements in the color list to RecyclerView.
     */
    @Override
    public int getItemCount() {
        return colors.size();
    }
    
    /**
     * Holds the button's TextView, so findViewById() is called only once per item view.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        
        public ColorViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text1);
        }
    }
}
