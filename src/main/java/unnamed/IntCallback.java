package unnamed;

public interface IntCallback
{

    public abstract void OnImageFilterClick(int i);
}
